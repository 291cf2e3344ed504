// Stand-in for the cropper's top-level options { } function, which the served
// com.vanniktech:android-image-cropper 4.5.0 lacks. It applies the block to a fresh
// CropImageOptions of the served library and hands back the served CropImageContractOptions,
// with no source uri, for CropImageContract to launch.
package com.canhub.cropper

/** The receiver of the options { } block: sets what the app's callers set. */
class CropImageOptionsBuilder internal constructor(private val cropImageOptions: CropImageOptions) {
    fun setGuidelines(guidelines: CropImageView.Guidelines): CropImageOptionsBuilder {
        cropImageOptions.guidelines = guidelines
        return this
    }
}

fun options(builder: CropImageOptionsBuilder.() -> Unit): CropImageContractOptions {
    val cropImageOptions = CropImageOptions()
    CropImageOptionsBuilder(cropImageOptions).builder()
    return CropImageContractOptions(null, cropImageOptions)
}
