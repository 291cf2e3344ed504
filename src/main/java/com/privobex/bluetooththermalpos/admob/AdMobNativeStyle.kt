package com.privobex.bluetooththermalpos.admob

/**
 * Styles handed to AdMobNativeTemplate.setStyles. The callers build it with no options, so the
 * template keeps the look of its layout.
 */
class AdMobNativeStyle private constructor() {

    class Builder {
        fun build(): AdMobNativeStyle {
            return AdMobNativeStyle()
        }
    }
}
