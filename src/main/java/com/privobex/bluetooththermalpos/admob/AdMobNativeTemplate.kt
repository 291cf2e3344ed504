package com.privobex.bluetooththermalpos.admob

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.databinding.ItemNativeAdBinding

/**
 * Shows one native ad in the layout named by the native_ad_layout attribute (item_native_ad when
 * it is not given): headline, body, call to action and icon.
 */
class AdMobNativeTemplate(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding: ItemNativeAdBinding

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.NativeAdTemplate, 0, 0)
        val templateLayout = attributes.getResourceId(R.styleable.NativeAdTemplate_native_ad_layout, R.layout.item_native_ad)
        attributes.recycle()
        val view = LayoutInflater.from(context).inflate(templateLayout, this, false)
        addView(view)
        binding = ItemNativeAdBinding.bind(view)
    }

    /**
     * AdMobNativeStyle carries no options, so the template keeps the look of its layout.
     */
    fun setStyles(styles: AdMobNativeStyle) {
    }

    fun setNativeAd(nativeAd: NativeAd) {
        val nativeAdView = binding.nativeAdView
        nativeAdView.headlineView = binding.primary
        nativeAdView.bodyView = binding.body
        nativeAdView.callToActionView = binding.cta
        nativeAdView.iconView = binding.icon
        nativeAdView.mediaView = binding.mediaView

        binding.primary.text = nativeAd.headline
        binding.body.text = nativeAd.body
        binding.cta.text = nativeAd.callToAction
        // An ad without an icon hides the icon slot instead of showing an empty square.
        val icon = nativeAd.icon
        if (icon != null) {
            binding.icon.setImageDrawable(icon.drawable)
            binding.icon.visibility = View.VISIBLE
        } else {
            binding.icon.visibility = View.GONE
        }
        nativeAdView.setNativeAd(nativeAd)
    }
}
