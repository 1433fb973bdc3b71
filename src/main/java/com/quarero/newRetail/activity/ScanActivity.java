package com.quarero.newRetail.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The QR-code scanner that js2android.scan starts through zxing's IntentIntegrator; its result
 * comes back to the home screen (request code 49374).
 */
public class ScanActivity extends CaptureActivity {
}
