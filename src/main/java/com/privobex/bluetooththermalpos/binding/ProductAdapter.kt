/*
 * Binds product rows from an ItemModel list into a RecyclerView, showing name, quantity, an
 * out-of-stock marker and a price with a stored currency symbol. A row tap either sends the
 * product on to SelectProduct or opens an edit dialog, depending on check. The overflow menu opens
 * edit or delete dialogs, which write through DatabaseAccess and then call showList on whichever
 * ShowProduct and Product instances exist. The edit dialog can open a camera scanner dialog whose
 * detector and camera source are kept in adapter fields and released when that dialog is
 * dismissed. A scan writes the first barcode's value into the edit dialog, plays a sound and
 * closes the scanner.
 */
package com.privobex.bluetooththermalpos.binding

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView

import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.db.DatabaseAccess
import com.privobex.bluetooththermalpos.fragment.Product
import com.privobex.bluetooththermalpos.model.ItemModel
import com.privobex.bluetooththermalpos.peref.SelectedCurrency
import com.privobex.bluetooththermalpos.ui.SelectProduct
import com.privobex.bluetooththermalpos.ui.ShowProduct
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector

import java.io.IOException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * check decides what a row tap does: 1 forwards the product to SelectProduct, any other value
 * opens the edit dialog. context is force-unwrapped when binding and in every dialog, so it must
 * be non-null while rows are shown; the scanner also casts it to ComponentActivity.
 */
class ProductAdapter(
    var list: ArrayList<ItemModel>,
    var check: Int,
    var context: Context?
) : RecyclerView.Adapter<ProductAdapter.Holder>() {
    /**
     * Leaves check at 0, so row taps open the edit dialog.
     */
    constructor(
        list: ArrayList<ItemModel>,
        context: Context?
    ) : this(list, 0, context)

    /**
     * A new camera source and detector are built for each scanner dialog; only the latest pair is
     * held, and the dismiss listener releases whatever these fields point to at that moment.
     */
    private var cameraSource: CameraSource? = null
    private var barcodeDetector: BarcodeDetector? = null
    /**
     * Holds the display value of the most recent scan.
     */
    private var barcodeData: String? = null
    private var surfaceView: SurfaceView? = null
    private var barcodeText: TextView? = null
    private val currency = ""


    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): Holder {

        var view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.productadapter, viewGroup, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val product = list[position]
        // Initialised on every bind so the read of the currency symbol below has a context to work
        // with.
        SelectedCurrency.init(context!!)

        holder.name.text = product.item_name
        holder.quantity.text = "" + product.item_quantity

        // Only a quantity of exactly zero shows the marker. Both branches are needed because
        // holders are recycled and would otherwise keep the previous row's visibility.
        if (product.item_quantity == 0) {
            holder.stock.visibility = View.VISIBLE
        } else {
            holder.stock.visibility = View.GONE
        }

        val price = product.item_price
        // "#.##" keeps at most two fraction digits and drops trailing zeros, so 12.50 shows as
        // "12.5" and 3.0 as "3".
        val formatter = DecimalFormat("#.##")

        val otherSymbols = DecimalFormatSymbols()
        // Forcing '.' keeps the separator the same in every locale, so a comma locale still shows
        // "12.5" and not "12,5".
        otherSymbols.decimalSeparator = '.'


        formatter.decimalFormatSymbols = otherSymbols


        // Falls back to "$" when no currency is stored, giving for example "$ 12.5".
        holder.price.text =
            SelectedCurrency.read("currency", "$") + " " + formatter.format(price)

        holder.itemView.setOnClickListener {
            gonext(position)
        }
        holder.more.setOnClickListener {
            val popupMenu = PopupMenu(context, holder.more)
            popupMenu.inflate(R.menu.option_menu1)
            popupMenu.setOnMenuItemClickListener { item: MenuItem ->
                when (item.itemId) {
                    R.id.edit -> {
                        dialog_update_product(position)
                    }
                    R.id.delete -> {
                        // Delete is given the database id, not the list position.
                        delete_dialog(product.id)
                    }
                }
                false
            }
            popupMenu.show()
        }
    }

    /**
     * With check 1, a zero quantity only shows a toast; any other quantity closes ShowProduct and
     * opens SelectProduct.
     */
    private fun gonext(position: Int) {
        if (check == 1) {
            val quantity = list[position].item_quantity
            if (quantity == 0) {
                Toast.makeText(
                    context,
                    "Product is out of Stock",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val showProduct = ShowProduct.getInstance()
                // ShowProduct.getInstance() must be non-null whenever check is 1, because it is
                // force-unwrapped and finished before SelectProduct starts.
                showProduct!!.finish()
                val intent = Intent(context, SelectProduct::class.java)
                intent.putExtra("check", 1)
                // Every extra except check is sent as a String, and barcode_id is always sent
                // empty from here.
                intent.putExtra("id", "" + list[position].id)
                intent.putExtra("name", list[position].item_name)
                intent.putExtra("price", list[position].item_price.toString())
                intent.putExtra("quantity", "" + list[position].item_quantity)
                intent.putExtra("barcode_id", "")
                context!!.startActivity(intent)
            }
        } else dialog_update_product(position)

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * itemId is the item's database id.
     */
    private fun delete_dialog(itemId: Int) {

        val dialogDelete = Dialog(context!!)
        dialogDelete.setContentView(R.layout.dialogdelete)
        dialogDelete.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogDelete.setCancelable(true)

        val delete = dialogDelete.findViewById<AppCompatButton>(R.id.btn_delete)
        val cancel = dialogDelete.findViewById<AppCompatButton>(R.id.btn_cancel)

        delete.setOnClickListener {

            // The database is opened and closed around each single change.
            val databaseAccess = DatabaseAccess.getInstance(context)
            databaseAccess!!.open()
            databaseAccess.delete_item(itemId)
            databaseAccess.close()
            Toast.makeText(context, "Item deleted successfully", Toast.LENGTH_SHORT).show()
            dialogDelete.dismiss()

            // The adapter's own list is not changed here; rows update only through the showList
            // calls on screens whose getInstance returns non-null.
            if (ShowProduct.getInstance() != null) {
                val showProduct = ShowProduct.getInstance()
                showProduct!!.showList()
            }

            if (Product.getInstance() != null) {
                val productFragment = Product.getInstance()
                productFragment!!.showList()
            }
        }

        cancel.setOnClickListener { dialogDelete.dismiss() }

        dialogDelete.show()
    }

    /**
     * Looks up the row's views once per inflated layout, so binding only sets values.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.name)
        var quantity: TextView = itemView.findViewById(R.id.quantity)
        var stock: TextView = itemView.findViewById(R.id.stock)
        var price: TextView = itemView.findViewById(R.id.price)
        var more: ImageView = itemView.findViewById(R.id.more)

    }

    /**
     * Prefills the fields from list[position]; the barcode label starts with the stored barcode
     * and may be replaced by a scan before saving.
     */
    private fun dialog_update_product(position: Int) {
        val dialog = Dialog(context!!)
        dialog.setContentView(R.layout.dialogproductupdate)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)

        val title = dialog.findViewById<TextView>(R.id.title)
        title.text = "Update Product"
        val name = dialog.findViewById<EditText>(R.id.edt_item_name)

        name.setText(list[position].item_name)
        val price = dialog.findViewById<EditText>(R.id.edt_item_price)
        val quantity = dialog.findViewById<EditText>(R.id.edt_item_quantity)

        quantity.setText("" + list[position].item_quantity)
        price.setText("" + list[position].item_price)

        val imgBarcode = dialog.findViewById<ImageView>(R.id.img_barcode)
        val txt_barcode_id = dialog.findViewById<TextView>(R.id.txt_barcode_id)

        txt_barcode_id.text = "" + list[position].barcode

        val update = dialog.findViewById<AppCompatButton>(R.id.btn_save)
        update.text = "Update"
        val cancel = dialog.findViewById<AppCompatButton>(R.id.btn_cancel)

        // The scanner writes its result into txt_barcode_id, which is read when Update is tapped.
        imgBarcode.setOnClickListener {
            dialog_barcode(txt_barcode_id)
        }

        update.setOnClickListener {
            // Checks fields in order and flags only the first empty or non-numeric one on each tap.
            if (TextUtils.isEmpty(name.text.toString())) {

                name.error = "Enter Product Name"
                name.background = context!!.getDrawable(R.drawable.back_error_red)

            } else if (price.text.toString().toFloatOrNull() == null) {
                // toFloatOrNull rejects both empty and non-numeric text, so "" and "abc" are
                // flagged while "5" or "4.75" pass.
                price.error = "Enter Product Price"
                price.background = context!!.getDrawable(R.drawable.back_error_red)
            } else if (quantity.text.toString().toIntOrNull() == null) {

                quantity.error = "Enter Product Quantity"
                quantity.background =
                    context!!.getDrawable(R.drawable.back_error_red)

            } else {
                val item_name = name.text.toString()
                // The checks above let only numbers through to toFloat and toInt.
                val item_price =
                    if (price.text.toString() != "") price.text.toString()
                        .toFloat() else 0.0f
                val item_quantity =
                    if (quantity.text.toString() != "") quantity.text.toString()
                        .toInt() else 0
                // The id is passed to update_item as a String.
                val id = list[position].id.toString()
                val barcode = txt_barcode_id.text.toString()


                // Same open, change, close and refresh sequence as the delete dialog.
                val databaseAccess = DatabaseAccess.getInstance(context)
                databaseAccess!!.open()
                databaseAccess.update_item(id, item_name, item_price, item_quantity, barcode)
                databaseAccess.close()
                Toast.makeText(context, "Item updated successfully", Toast.LENGTH_SHORT).show()
                dialog.dismiss()

                if (ShowProduct.getInstance() != null) {
                    val showProduct = ShowProduct.getInstance()
                    showProduct!!.showList()
                }

                if (Product.getInstance() != null) {
                    val productFragment = Product.getInstance()
                    productFragment!!.showList()
                }
            }
        }

        cancel.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    /**
     * surfaceView and barcodeText must be set from this dialog before
     * initialiseDetectorsAndSources runs, because that method reads them from the adapter fields.
     */
    private fun dialog_barcode(txt_barcode_id: TextView) {
        val dialog = Dialog(context!!)
        dialog.setContentView(R.layout.dialogbarcode)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)

        surfaceView = dialog.findViewById<SurfaceView>(R.id.surface_view)
        barcodeText = dialog.findViewById<TextView>(R.id.barcode_text)

        initialiseDetectorsAndSources(dialog, txt_barcode_id)

        val ok = dialog.findViewById<AppCompatButton>(R.id.btn_ok)
        val cancel = dialog.findViewById<AppCompatButton>(R.id.btn_cancel)

        ok.setOnClickListener {
            dialog.dismiss()
        }

        cancel.setOnClickListener {
            dialog.dismiss()
        }
        // Releasing on dismiss covers OK, Cancel, back press and the automatic dismiss after a
        // successful scan.
        dialog.setOnDismissListener { cameraSource?.release(); barcodeDetector?.release() }
        dialog.show()
    }

    private fun initialiseDetectorsAndSources(dialog: Dialog, txt_barcode_id: TextView) {

        barcodeDetector = BarcodeDetector.Builder(context)
            .setBarcodeFormats(Barcode.ALL_FORMATS)
            .build()

        // 1920 by 1080 is only the requested preview size; auto-focus helps read small codes.
        cameraSource = CameraSource.Builder(context, barcodeDetector)
            .setRequestedPreviewSize(1920, 1080)
            .setAutoFocusEnabled(true)
            .build()

        // The camera starts only once the surface exists, since start needs a ready holder;
        // surfaceDestroyed stops it again.
        surfaceView!!.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
                try {
                    // Without the CAMERA permission it is asked for through the activity's result
                    // registry, which starts the camera on a grant; context must be that activity.
                    if (ActivityCompat.checkSelfPermission(
                            context!!,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // start can throw IOException, which the outer catch logs.
                        cameraSource!!.start(surfaceView!!.holder)
                    } else {
                        (context as ComponentActivity).activityResultRegistry.register(
                            "ProductAdapter.camera",
                            ActivityResultContracts.RequestPermission()
                        ) { granted ->
                            try {
                                if (granted) cameraSource!!.start(surfaceView!!.holder)
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }.launch(Manifest.permission.CAMERA)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            override fun surfaceChanged(
                surfaceHolder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
            }

            override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
                // Stops the preview when the surface goes away; the camera source itself is
                // released by the dialog's dismiss listener.
                cameraSource!!.stop()
            }
        })

        // Detections are delivered off the UI thread, so all view and dialog changes are posted
        // through barcodeText.
        barcodeDetector!!.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {}

            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val barcodes = detections.detectedItems
                if (barcodes.size() != 0) {
                    barcodeText!!.post(Runnable {
                        // Frames still queued after the scanner closed are dropped.
                        if (!dialog.isShowing) return@Runnable
                        if (barcodes.toString() == null) {
                            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
                        } else {
                            // When several barcodes are in frame, only the first one in the
                            // detected set is used.
                            barcodeData = barcodes.valueAt(0).displayValue
                            txt_barcode_id.text = barcodeData

                            val mp =
                                MediaPlayer.create(context, R.raw.barcode)
                            // Each scan creates its own player, and this listener releases it once
                            // the sound ends.
                            mp.setOnCompletionListener { it.release() }
                            mp.start()
                            // Dismissing here triggers the dismiss listener, which releases the
                            // camera source and detector.
                            dialog.dismiss()
                        }
                    })
                }
            }
        })

    }
}
