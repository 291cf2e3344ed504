package com.privobex.bluetooththermalpos.admob

import com.google.android.gms.ads.nativead.NativeAd

/**
 * A native-ad row of a mixed list; AllInvoiceAdapter draws it only once nativeAd is set.
 */
class ModelAd(val nativeAd: NativeAd?)
