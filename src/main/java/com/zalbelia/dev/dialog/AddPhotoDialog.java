/*
 * A full-screen dialog fragment lets the user take one photo with the camera view, shows it as a
 * preview, saves it as a JPEG file, and hands the saved path back through the item-click callback.
 * onViewCreated finds the views, colours them by the selected theme, puts the camera in picture
 * mode and wires the click listeners. onResume and onPause start and stop the camera, and
 * onDestroy releases it. The visibility of tvTakePhoto acts as the shared state: after a capture
 * it is visible, so a photo can be accepted or retaken. When it is gone, the live camera is
 * showing and the next tap on clAddPhoto captures.
 */
package com.zalbelia.dev.dialog;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalbelia.dev.R;
import com.zalbelia.dev.base.BaseDialogFragment;
import com.zalbelia.dev.interfaces.ItemClickCallback;
import com.zalbelia.dev.roomdatabase.model.RoomParkingTable;
import com.zalbelia.dev.utils.AppUtils;
import com.priyankvasa.android.cameraviewex.CameraView;
import com.priyankvasa.android.cameraviewex.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;

public class AddPhotoDialog extends BaseDialogFragment implements View.OnClickListener {
    private static final String TAG = AddPhotoDialog.class.getSimpleName();
    private ItemClickCallback itemClickCallback;
    private Context context;
    private AppCompatImageView ivClose, ivPreview;
    private AppCompatTextView tvAcceptBtn, tvCancelBtn, tvTakePhoto;
    private CameraView mCameraView;
    private RoomParkingTable parkingData;
    /**
     * Path of the last saved photo. It stays null until a capture is written to disk, and it is
     * the value the accept button passes to the callback.
     */
    private String newImage;
    private String selectedImage;
    private Matrix matrix = new Matrix();
    private ConstraintLayout clAddPhoto;

    /**
     * Only stores references, because the views do not exist yet. The context is later used for
     * theme checks, permission checks, Glide loading and the save directory.
     */
    public AddPhotoDialog(Context context, RoomParkingTable parkingData, ItemClickCallback itemClickCallback, String selectedImage) {
        super();
        this.itemClickCallback = itemClickCallback;
        this.context = context;
        this.parkingData = parkingData;
        this.selectedImage = selectedImage;
    }

    private void setViews() {
        tvAcceptBtn.setOnClickListener(this);
        tvCancelBtn.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        clAddPhoto.setOnClickListener(this);
    }

    /**
     * Must run after the view is inflated, because every view field used later is assigned here.
     * The accept button starts grey until a photo exists.
     */
    private void initImpl(@NonNull View root) {
        tvAcceptBtn = root.findViewById(R.id.tvAcceptBtn);
        mCameraView = root.findViewById(R.id.cameraView);
        tvCancelBtn = root.findViewById(R.id.tvCancelBtn);
        tvTakePhoto = root.findViewById(R.id.tvTakePhoto);
        ivClose = root.findViewById(R.id.ivClose);
        clAddPhoto = root.findViewById(R.id.clAddPhoto);
        ivPreview = root.findViewById(R.id.ivPreview);
        tvAcceptBtn.setBackgroundResource(R.drawable.shape_ronded_gray_6dp);
        setUpCameraView();
        // isPLASelected picks the colour scheme: false gives the red text and red ring, true gives
        // the blue ones. setEnableView repeats the same check for the accept button.
        if (!AppUtils.isPLASelected(context)) {
            tvTakePhoto.setTextColor(getResources().getColor(R.color.colorRedDark));
            clAddPhoto.setBackgroundResource(R.drawable.shape_ring_red);
        } else {
            tvTakePhoto.setTextColor(getResources().getColor(R.color.colorBlueDark));
            clAddPhoto.setBackgroundResource(R.drawable.shape_ring_blue);
        }

    }

    private void setUpCameraView() {
        // picture mode
        mCameraView.setCameraMode(1);
        mCameraView.enableCameraMode(1);
        // The listener is a Kotlin function type, so the lambda must return Unit.INSTANCE. Each
        // picture taken goes to showCapturePreview.
        mCameraView.addPictureTakenListener(imageBytes -> {
            showCapturePreview(imageBytes);
            return Unit.INSTANCE;
        });
    }


    private void showCapturePreview(Image capturedImage) {
        float x = 0;
        float y = 0;

        RequestOptions options = new RequestOptions()
                .override((int) (capturedImage.getWidth() * x), (int) (capturedImage.getHeight() * y));

        if (getActivity() != null) {
            // Glide loading and the camera stop are posted to the UI thread rather than run on the
            // capture callback's thread. Nothing is loaded if the fragment no longer has an
            // activity.
            getActivity().runOnUiThread(() -> {
                Glide.with(context).applyDefaultRequestOptions(options).load(capturedImage.getData()).into(ivPreview);
                mCameraView.stop();
            });
        }

        // The name is a date stamp between the IMG_ prefix and the .jpeg suffix, placed in the
        // directory that getReceiverFilePath returns.
        String imageFilename = AppUtils.getFileNameWithDate("IMG_", ".jpeg");

        File file = new File(AppUtils.getReceiverFilePath(context) + imageFilename);
        // If a file with that name already exists, nothing is written and newImage keeps its
        // earlier value. If an IOException occurs, the stack trace is printed and newImage also
        // stays unchanged.
        if (!file.exists()) {
            try {
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(capturedImage.getData());
                fos.close();
                newImage = file.getPath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Switches to the preview state. tvTakePhoto becomes visible, which onClick reads as
        // "photo taken", and the camera view is hidden.
        setEnableView();
        mCameraView.stop();
        mCameraView.setVisibility(View.GONE);

    }

    private void setEnableView() {
        ivPreview.setVisibility(View.VISIBLE);
        tvTakePhoto.setVisibility(View.VISIBLE);

        if (!AppUtils.isPLASelected(context)) {
            tvAcceptBtn.setBackgroundResource(R.drawable.shape_red_button_rounded);
        } else {
            tvAcceptBtn.setBackgroundResource(R.drawable.shape_blue_button_rounded);
        }
    }


    /**
     * Returns to live-camera mode for a retake. tvTakePhoto is hidden and the accept button goes
     * grey, so accept taps do nothing until the next capture.
     */
    private void setdisableView() {
        tvTakePhoto.setVisibility(View.GONE);
        tvAcceptBtn.setBackgroundResource(R.drawable.shape_ronded_gray_6dp);
        mCameraView.setVisibility(View.VISIBLE);
        // Without the camera permission, the camera view is shown but not started, and the
        // previous preview stays visible.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mCameraView.start();
        ivPreview.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clAddPhoto:
                // A visible tvTakePhoto means a photo is on screen, so the tap starts a retake.
                // Otherwise the tap captures, and the result arrives in the listener set in
                // setUpCameraView.
                if (tvTakePhoto.getVisibility() == View.VISIBLE) {
                    setdisableView();
                } else {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    mCameraView.capture();
                }
                break;
            case R.id.tvAcceptBtn:
                // Accept acts only after a capture. newImage can still be null if the file could
                // not be written, and position 0 is always passed as the index.
                if (tvTakePhoto.getVisibility() == View.VISIBLE) {
                    itemClickCallback.onItemClick(v, newImage, 0);
                    dismiss();
                }
                break;
            case R.id.ivClose:
            case R.id.tvCancelBtn:
                dismiss();
                break;
            default:

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImpl(view);
        setCancelable(true);
        setViews();
    }

    @Override
    public void showDialog(@NonNull FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }


    @Override
    public void adjustDialog(@Nullable Window window) {
        // A transparent background and match-parent size let the layout's own shapes fill the
        // screen.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // The camera restarts on each resume only if the permission is already granted; this
        // dialog never requests it.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mCameraView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mCameraView.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCameraView.destroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_photo;
    }

}
