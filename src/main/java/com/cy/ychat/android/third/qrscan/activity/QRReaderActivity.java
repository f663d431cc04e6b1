/*
 * Opens the camera in onResume and releases it in onPause, and starts the preview only once both
 * the camera and the preview surface exist; whichever of the two comes second calls startPreview.
 * Each preview frame is passed to ZXing's QRCodeReader. The first frame that decodes ends the
 * screen with RESULT_OK and the text, and frames without a code are dropped.
 */
package com.cy.ychat.android.third.qrscan.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.util.ToastUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * Scans a QR code with the camera preview and returns its text in the "result" extra.
 */
public class QRReaderActivity extends BaseActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {
    private SurfaceHolder mHolder;
    private Camera mCamera;
    /**
     * Set by the surface callbacks; onResume reads it to learn whether the surface already exists.
     */
    private boolean mHasSurface;
    /**
     * Set after the first decode, so frames delivered before finish takes effect are neither
     * decoded nor returned a second time.
     */
    private boolean mDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_reader);
        initTitleBar("扫一扫");
        SurfaceView svPreview = findViewById(R.id.sv_preview);
        mHolder = svPreview.getHolder();
        mHolder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            ToastUtils.showShort(this, "无法打开相机");
            // Camera.open throws when the camera cannot be opened, and the screen then closes
            // instead of running without a camera.
            finish();
            return;
        }
        mCamera.setPreviewCallback(this);
        if (mHasSurface) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCamera != null) {
            mCamera.stopPreview();
            // Clearing the callback before release keeps onPreviewFrame from being called with a
            // released camera.
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    private void startPreview() {
        try {
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
        } catch (IOException e) {
            ToastUtils.showShort(this, "无法打开相机");
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHasSurface = true;
        if (mCamera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHasSurface = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (mDone) return;
        Camera.Size size = camera.getParameters().getPreviewSize();
        int w = size.width;
        int h = size.height;
        try {
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, w, h, 0, 0, w, h, false)))).getText();
            mDone = true;
            setResult(RESULT_OK, new Intent().putExtra("result", text));
            finish();
        } catch (ReaderException e) {
            // No code in this frame: wait for the next one.
        }
    }
}
