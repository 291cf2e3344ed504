/*
 * This tab lists products loaded through DatabaseAccess and lets the user add one through a dialog
 * that checks the name, price and quantity in that order. The dialog can open a barcode scanner,
 * where a Mobile Vision CameraSource feeds camera frames to a BarcodeDetector. A new barcode value
 * is written into the add dialog's text and is saved as the product id. The detector, camera and
 * surface fields are overwritten each time a scanner opens, and the camera starts once its surface
 * exists or after the camera permission is granted. Dismissing the scanner releases both the
 * camera and the detector.
 */
package com.privobex.bluetooththermalpos.fragment

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.binding.ProductAdapter
import com.privobex.bluetooththermalpos.databinding.ProductBinding
import com.privobex.bluetooththermalpos.db.DatabaseAccess
import com.privobex.bluetooththermalpos.model.ItemModel
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector

import java.io.IOException

class Product : Fragment() {
    /**
     * The adapter is replaced by a new one each time showList runs.
     */
    private var adapter: ProductAdapter? = null
    /**
     * The detector, camera and surface fields below point at the most recently opened scanner
     * dialog, which onRequestPermissionsResult also uses.
     */
    private var barcodeDetector: BarcodeDetector? = null
    private var cameraSource: CameraSource? = null
    private var surfaceView: SurfaceView? = null
    private var barcodeText: TextView? = null
    /**
     * Holds the last scanned value that was handled; it is overwritten on each detection.
     */
    private var barcodeData: String? = null
    /**
     * showList replaces this list with the rows from getItems and passes it to the adapter.
     */
    var list: ArrayList<ItemModel> = ArrayList()
    /**
     * Set in onCreateView; every later access uses !!, so it is used only after the view has been
     * created.
     */
    var binding: ProductBinding? = null

    companion object {
        /**
         * Set in onViewCreated and read through getInstance. It is null while no view of this
         * tab exists.
         */
        private var products_fragment: Product? = null
        /**
         * The same code must come back in onRequestPermissionsResult before the camera is started
         * there.
         */
        private const val REQUEST_CAMERA_PERMISSION: Int = 201
        fun getInstance(): Product? {
            return products_fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProductBinding.inflate(inflater, container, false)
        //Return the root view of the binding as the fragment's layout
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        products_fragment = this

        // The add button opens a fresh dialog on each click; nothing carries over from a previous
        // dialog.
        binding!!.add.setOnClickListener { dialog_new_product() }

        // The list loads only after the binding exists, because showList writes into the binding's
        // views.
        showList()
    }

    /**
     * The dialog reuses the product-update layout with its title changed. On save, only the first
     * failing field is marked: with name "Tea" and price "abc", the price field gets the error and
     * the quantity is not checked. A valid save inserts the row, closes the dialog and reloads the
     * list.
     */
    private fun dialog_new_product() {
        val dialog: Dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.dialogproductupdate)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        dialog.findViewById<TextView>(R.id.title).text = "Add Products"

        val edt_item_name: EditText = dialog.findViewById(R.id.edt_item_name)
        val edt_item_price: EditText = dialog.findViewById(R.id.edt_item_price)
        val edt_item_quantity: EditText = dialog.findViewById(R.id.edt_item_quantity)

        val img_barcode: ImageView = dialog.findViewById(R.id.img_barcode)
        val txt_barcode_id: TextView = dialog.findViewById(R.id.txt_barcode_id)
        val btn_save: AppCompatButton = dialog.findViewById(R.id.btn_save)
        val btn_cancel: AppCompatButton = dialog.findViewById(R.id.btn_cancel)

        // A scanned value lands in txt_barcode_id, and that text becomes the product id on save.
        img_barcode.setOnClickListener { dialog_barcode(txt_barcode_id) }

        btn_save.setOnClickListener {

            if (TextUtils.isEmpty(edt_item_name.text.toString())) {
                edt_item_name.error = "Enter Product Name"
                edt_item_name.background = requireActivity().getDrawable(R.drawable.back_error_red)
            } else if (edt_item_price.text.toString().toFloatOrNull() == null) {
                edt_item_price.error = "Enter Product Price"
                edt_item_price.background = requireActivity().getDrawable(R.drawable.back_error_red)
            } else if (edt_item_quantity.text.toString().toIntOrNull() == null) {
                edt_item_quantity.error = "Enter Product Quantity"
                edt_item_quantity.background =
                    requireActivity().getDrawable(R.drawable.back_error_red)
            } else {
                val itemname = edt_item_name.text.toString()
                val itemprice: Float
                // The empty-string branch cannot run after the checks above, which also refuse text
                // that is not a number, such as ".".
                if (edt_item_price.text.toString() != "") itemprice =
                    edt_item_price.text.toString().toFloat()
                else itemprice = 0.0f
                val itemquantity: Int
                if (edt_item_quantity.text.toString() != "") itemquantity =
                    edt_item_quantity.text.toString().toInt()
                else itemquantity = 0
                // This is empty when nothing was scanned, or when the scanned code already
                // existed, because the scanner clears the text in that case.
                val productid = txt_barcode_id.text.toString()

                val databaseAccess: DatabaseAccess =
                    DatabaseAccess.getInstance(requireActivity())!!
                // The database is opened just for this insert and closed right after it, the same
                // open-use-close pattern used by every access in this file.
                databaseAccess.open()
                databaseAccess.insert_newItem(
                    itemname,
                    itemprice,
                    itemquantity,
                    productid
                )
                databaseAccess.close()

                Toast.makeText(
                    activity,
                    "New item added successfully",
                    Toast.LENGTH_SHORT
                ).show()
                dialog.dismiss()

                // Reloading builds a new adapter, which is how the new item shows up in the list.
                showList()
            }
        }
        btn_cancel.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    /**
     * Each call reads all items again, then builds and attaches a new adapter and layout manager
     * instead of updating the old ones. The placeholder shows when zero rows come back and is
     * hidden otherwise.
     */
    fun showList() {
        list.clear()

        val databaseAccess: DatabaseAccess = DatabaseAccess.getInstance(requireActivity())!!
        databaseAccess.open()
        list = databaseAccess.getItems()!!
        databaseAccess.close()
        adapter = ProductAdapter(list, requireActivity())
        binding!!.productlist.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(activity)
        binding!!.productlist.setLayoutManager(layoutManager)
        binding!!.productlist.setAdapter(adapter)

        if (list.size < 1) {
            binding!!.nolayout.visibility = View.VISIBLE
        } else {
            binding!!.nolayout.visibility = View.GONE
        }
    }

    /**
     * Each opening creates a new detector and camera source. The dismiss listener releases them
     * whether the dialog closes through OK, Cancel, a back press or a successful scan.
     */
    private fun dialog_barcode(txt_barcode_id: TextView) {
        val dialog: Dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.dialogbarcode)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)

        surfaceView = dialog.findViewById(R.id.surface_view)
        barcodeText = dialog.findViewById(R.id.barcode_text)
        val txt_title: TextView = dialog.findViewById(R.id.txt_title)
        val txt_content: TextView = dialog.findViewById(R.id.txt_content)

        initialiseDetectorsAndSources(dialog, txt_barcode_id, txt_title, txt_content)

        val btn_ok: AppCompatButton = dialog.findViewById(R.id.btn_ok)
        val btn_cancel: AppCompatButton = dialog.findViewById(R.id.btn_cancel)

        btn_ok.setOnClickListener { dialog.dismiss() }
        btn_cancel.setOnClickListener { dialog.dismiss() }
        dialog.setOnDismissListener { cameraSource?.release(); barcodeDetector?.release() }

        dialog.show()
    }

    private fun initialiseDetectorsAndSources(
        dialog: Dialog,
        txt_barcode_id: TextView,
        txt_title: TextView,
        txt_content: TextView
    ) {
        // The detector accepts every barcode format the detector supports.
        barcodeDetector = BarcodeDetector.Builder(activity)
            .setBarcodeFormats(Barcode.ALL_FORMATS)
            .build()

        // The camera source sends its frames to the detector, with a requested preview of 1920 by
        // 1080 and auto-focus on.
        cameraSource = CameraSource.Builder(activity, barcodeDetector)
            .setRequestedPreviewSize(1920, 1080)
            .setAutoFocusEnabled(true)
            .build()

        surfaceView!!.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                try {
                    // The camera can only start once the surface exists. Without permission the
                    // fragment asks instead, and its onRequestPermissionsResult starts it after a
                    // grant.
                    if (ActivityCompat.checkSelfPermission(
                            requireActivity(),
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        cameraSource!!.start(surfaceView!!.holder)
                    } else {
                        requestPermissions(
                            arrayOf(Manifest.permission.CAMERA),
                            REQUEST_CAMERA_PERMISSION
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
            }

            // Only stopped here; the release happens when the dialog is dismissed.
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                cameraSource!!.stop()
            }
        })
        // Detections are handed to barcodeText's view with post, so the database check and the UI
        // updates run on the UI thread.
        barcodeDetector!!.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {
            }

            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val barcodes = detections.detectedItems
                // Frames with no barcode do nothing.
                if (barcodes.size() != 0) {
                    barcodeText!!.post {
                        // Frames still queued after the scanner closed or the tab went away are
                        // dropped.
                        if (!dialog.isShowing || !isAdded) return@post
                        if (barcodes.toString() == null) {
                            Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show()
                        } else {
                            // When one frame holds several barcodes, only the first one is used.
                            barcodeData = barcodes.valueAt(0).displayValue

                            val databaseAccess: DatabaseAccess =
                                DatabaseAccess.getInstance(requireActivity())!!
                            databaseAccess.open()
                            val exist: Boolean = databaseAccess.checkAlreadyExist(barcodeData!!)
                            databaseAccess.close()
                            // A duplicate clears the id and leaves the scanner open with a message
                            // so another code can be scanned. A new code fills the id and
                            // dismisses the scanner, which in turn releases the camera and the
                            // detector.
                            if (exist) {
                                txt_barcode_id.setText("")
                                txt_title.visibility = View.VISIBLE
                                txt_content.visibility = View.VISIBLE
                                txt_title.text = "Already Exist"
                                txt_content.text = "This barcode id already exist"
                            } else {
                                txt_title.visibility = View.VISIBLE
                                txt_content.visibility = View.VISIBLE
                                txt_title.text = "Success"
                                txt_content.text = "Barcode id are recognized"
                                txt_barcode_id.text = barcodeData
                                dialog.dismiss()
                            }
                            // The sound plays on every detection handled while the scanner shows,
                            // whichever outcome occurred; each player is released once it has played.
                            MediaPlayer.create(activity, R.raw.barcode)
                                .apply { setOnCompletionListener { it.release() } }.start()
                        }
                    }
                }
            }
        })
    }

    /**
     * An empty result array, as comes with a cancelled request, is ignored. A grant starts the
     * camera on the surface of the most recently opened scanner.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    cameraSource!!.start(surfaceView!!.holder)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else {
                Toast.makeText(
                    activity, "Please allow camera access permission", Toast
                        .LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The view is gone, so getInstance must stop handing out this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The identity check keeps a newer instance, already published, from being cleared when an
        // older one is destroyed.
        if (products_fragment === this) products_fragment = null
    }
}
