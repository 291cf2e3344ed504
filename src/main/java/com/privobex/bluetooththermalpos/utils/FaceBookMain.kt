/*
 * Application startup that initializes the preference store, reads the stored "status" flag, and
 * initializes the Google Mobile Ads and Audience Network SDKs only when that flag is false.
 */
package com.privobex.bluetooththermalpos.utils

import android.app.Application
import android.util.Log
import com.privobex.bluetooththermalpos.peref.SubscribePerrfrences
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds

class FaceBookMain : Application() {

    var adsstatus:Boolean=false
    override fun onCreate() {
        super.onCreate()
        // Store initialization comes before the read of "status" below.
        SubscribePerrfrences.init(this)
        adsstatus= SubscribePerrfrences.readbool("status",false)!!
        Log.e("ststua",""+adsstatus.toString())
        if(adsstatus)
        {
            Log.e("buy",""+adsstatus.toString())
        }
        else{
            MobileAds.initialize(this) {

            }
            AudienceNetworkAds.initialize(this)
        }

    }


}
