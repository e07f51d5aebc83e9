/*
 * Shows the parking screen: a list of stored parking reminders for the selected mall, plus tiles
 * that open a self-park dialog, a detail screen, an external app, and a create-reminder dialog.
 * Reminders are read from and written to the Room database, and getParkingListFromDb rebuilds the
 * list after every insert, update or delete. Adding a photo always goes through
 * requestCameraPermissionAndPerformAction, which stores the target reminder in photoRow, then
 * through AddPhotoDialog. For a new reminder the chosen path waits in selectedImage until the
 * create button saves the row. AppUtils.isPLASelected picks the colours, drawables and the mall id
 * used in the query.
 */
package com.zalbelia.dev.fragment.parkingreminder;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.base.BaseFragment;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.dialog.AddPhotoDialog;
import com.zalbelia.dev.dialog.CreateReminderDialog;
import com.zalbelia.dev.dialog.DialogConfirmation;
import com.zalbelia.dev.dialog.SelfParkDialog;
import com.zalbelia.dev.fragment.parkingreminder.parkingreminderdetail.ParkingReminderDetailFragment;
import com.zalbelia.dev.interfaces.ItemClickCallback;
import com.zalbelia.dev.roomdatabase.databasemanager.ZalbeLiaDatabase;
import com.zalbelia.dev.roomdatabase.model.RoomParkingTable;
import com.zalbelia.dev.utils.AlertUtils;
import com.zalbelia.dev.utils.AppUtils;

import java.util.List;

/**
 * Fragment for create parking reminder.
 */

public class ParkingReminderFragment extends BaseFragment implements ItemClickCallback {

    private RecyclerView rvReminderList;
    private ConstraintLayout clSelfPark, clAmeriPark, clMyPark, clCreateReminder;
    private AppCompatImageView ivAmeriPark;
    private AppCompatTextView tvAmeriPark, tvNoData;
    /**
     * Photo path picked for a reminder still being created. It stays null until AddPhotoDialog
     * returns a path for a null row, is read when the create button saves the row, and is reset to
     * null after that save.
     */
    private String selectedImage;
    // The reminder (null for a new one) whose photo last asked for the camera permission.
    private RoomParkingTable photoRow;

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        // Every view is looked up before setThemeForParking and getParkingListFromDb run, because
        // both write to these fields.
        rvReminderList = view.findViewById(R.id.rvReminderList);
        clSelfPark = view.findViewById(R.id.clSelfPark);
        clAmeriPark = view.findViewById(R.id.clAmeriPark);
        clMyPark = view.findViewById(R.id.clMyPark);
        clCreateReminder = view.findViewById(R.id.clCreateReminder);
        ivAmeriPark = view.findViewById(R.id.ivAmeriPark);
        tvAmeriPark = view.findViewById(R.id.tvAmeriPark);
        tvNoData = view.findViewById(R.id.tvNoData);
        TextView tvTitleParking = view.findViewById(R.id.tvTitleParking);
        // With no stored language code the default is not "EN", so the title gets the smaller
        // _8ssp size; only an exact "EN" gets _12ssp.
        if (SharedPreferenceManager.getInstance()
                .getString(mContext, "user_language_code", "")
                .equals("EN")) {
            tvTitleParking.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen._12ssp));
        } else {
            tvTitleParking.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen._8ssp));
        }
        setThemeForParking();
        getParkingListFromDb();
        // The cast below assumes the context is a LandingActivity, which receives the reminder
        // list through scrollEvent.
        AppUtils.trackCurrentScreen(mActivity, "Parking");
        ((LandingActivity) mContext).scrollEvent(rvReminderList);
    }

    /**
     * Queries the reminders for the selected mall on the calling thread and attaches a fresh
     * adapter each time, so every save or delete here is followed by this call. A null or empty
     * result shows tvNoData and hides the list without detaching its adapter. For example,
     * deleting the only reminder leaves zero rows, so the old adapter stays attached but the list
     * is GONE.
     */
    private void getParkingListFromDb() {
        // mall id: 1001 for PLA, 1002 for PDC
        List<RoomParkingTable> roomParkingTableList = ZalbeLiaDatabase.getInstance(getContext())
                .getParkingInterface()
                .getParkingByMall(AppUtils.isPLASelected(mContext)
                        ? 1001 : 1002);
        if (roomParkingTableList != null && roomParkingTableList.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            rvReminderList.setVisibility(View.VISIBLE);
            setParkingListAdapter(roomParkingTableList);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            rvReminderList.setVisibility(View.GONE);
        }
    }

    private void setParkingListAdapter(List<RoomParkingTable> roomParkingList) {
        ReminderListAdapter adapter = new ReminderListAdapter(mContext, this, roomParkingList);
        rvReminderList.setAdapter(adapter);
    }

    /**
     * isPLASelected chooses between the blue set of drawables and strings and the red set;
     * onResume and the adapter make the same choice for the bottom bar and the camera buttons.
     */
    private void setThemeForParking() {
        if (!AppUtils.isPLASelected(mContext)) {
            setPdcTheme();
        } else {
            setPlaTheme();
        }
    }

    private void setPlaTheme() {
        clSelfPark.setBackgroundResource(R.drawable.bg_gradient_detail_dark_blue_6dp);
        clAmeriPark.setBackgroundResource(R.drawable.bg_gradient_detail_medium_blue_6dp);
        clMyPark.setBackgroundResource(R.drawable.bg_gradient_detail_light_blue_6dp);
        clCreateReminder.setBackgroundResource(R.drawable.shape_blue_button_rounded);
        ivAmeriPark.setImageResource(R.drawable.ic_ameripark_icon);
        tvAmeriPark.setText(R.string.valet_parking_ameripark);
    }

    private void setPdcTheme() {
        clSelfPark.setBackgroundResource(R.drawable.bg_gradient_detail_light_red_6dp);
        clAmeriPark.setBackgroundResource(R.drawable.bg_gradient_detail_medium_red_6dp);
        clMyPark.setBackgroundResource(R.drawable.bg_gradient_detail_dark_red_6dp);
        clCreateReminder.setBackgroundResource(R.drawable.shape_red_button_rounded);
        ivAmeriPark.setImageResource(R.drawable.ic_valet_parking_icon);
        tvAmeriPark.setText(R.string.valet_parking_two_line);
    }

    @Override
    public void onResume() {
        super.onResume();
        // getActivity is null once the fragment is detached; the casts assume the host is
        // LandingActivity.
        if (getActivity() != null) {
            if (!AppUtils.isPLASelected(mContext)) {
                ((LandingActivity) getActivity()).setBottamBarImage(R.drawable.img_bg_bottom_red);
            } else {
                ((LandingActivity) getActivity()).setBottamBarImage(R.drawable.img_bg_bottom_blue);
            }
            ((LandingActivity) getActivity()).showBlackToolbar();
        }
    }

    @Override
    public void setListeners() {
        // The fragment itself handles clicks on all four tiles, dispatched by view id in onClick.
        clSelfPark.setOnClickListener(this);
        clAmeriPark.setOnClickListener(this);
        clMyPark.setOnClickListener(this);
        clCreateReminder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clSelfPark:
                showSelfParkDialog();
                break;
            case R.id.clAmeriPark:
                navigateToParkingReminderDetailFragment(1);
                break;
            case R.id.clMyPark:
                navigateToMyParkApp();
                break;
            case R.id.clCreateReminder:
                showParkingReminderDialog();
                break;
            default:
                break;
        }
    }

    private void showSelfParkDialog() {
        SelfParkDialog dialog = new SelfParkDialog(mContext);
        // requestWindowFeature has to run before show, since Android rejects window features once
        // content is added. Centre gravity is applied only when the dialog has a window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        dialog.show();
    }

    /**
     * Called from ReminderListAdapter rows. The clicked view's id tells which icon was hit, and
     * selectedItem is that row's RoomParkingTable.
     */
    @Override
    public void onItemClick(View view, Object selectedItem, int position) {
        switch (view.getId()) {
            case R.id.ivClose:
                // Deletion waits for the positive button: the row is removed by id, then the list
                // is queried again so the screen reflects it. The negative button does nothing.
                AlertUtils.showConfirmationDialog(mContext, "",
                        getString(R.string.alert_delete_parking), getString(R.string.yes),
                        getString(R.string.no), new DialogConfirmation.ConfirmationDialogListener() {
                            @Override
                            public void onPositiveButtonClicked() {
                                //delete selected data
                                ZalbeLiaDatabase.getInstance(mContext)
                                        .getParkingInterface()
                                        .deleteSelected(((RoomParkingTable) selectedItem).getId());
                                //get all parking list from db
                                getParkingListFromDb();
                            }

                            @Override
                            public void onNegativeButtonClicked() {
                            }
                        });
                break;
            case R.id.ivParkingReminderCamera:
                // Photo for an existing row: the row is passed along so the result updates that
                // row instead of filling selectedImage.
                requestCameraPermissionAndPerformAction((RoomParkingTable) selectedItem);
                break;
            default:
                break;
        }
    }

    private void showParkingReminderDialog() {
        // One callback reports both actions of the dialog. clAddPhoto starts the photo flow with a
        // null row, so the picked path lands in selectedImage. tvCreatBtn hands back the filled
        // RoomParkingTable to save.
        CreateReminderDialog dialog = new CreateReminderDialog(mContext, (view, selectedItem, position) -> {
            switch (view.getId()) {
                case R.id.clAddPhoto:
                    requestCameraPermissionAndPerformAction(null);
                    break;
                case R.id.tvCreatBtn:
                    RoomParkingTable roomParkingTable = (RoomParkingTable) selectedItem;
                    // A photo picked earlier in this dialog is copied onto the new row. With none,
                    // imageAdd is false and the adapter shows the camera button for that row.
                    if (selectedImage != null) {
                        roomParkingTable.setImagePath(selectedImage);
                        roomParkingTable.setImageAdd(true);
                    } else {
                        roomParkingTable.setImageAdd(false);
                    }
                    //insert parking into db
                    ZalbeLiaDatabase.getInstance(mContext)
                            .getParkingInterface()
                            .insertAll(roomParkingTable);
                    //get all parking list from db
                    getParkingListFromDb();
                    // Cleared after saving so the next new reminder does not inherit this photo.
                    selectedImage = null;
                default:
                    break;
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        dialog.show();
        AppUtils.trackCurrentScreen(mActivity, "Create Reminder");
    }

    /**
     * With a row, the returned path is written straight to that row. With null, the path is only
     * kept in selectedImage until the create button is pressed. The current selectedImage is also
     * handed to the dialog.
     */
    private void showAddPhotoDialog(RoomParkingTable roomParkingTable) {
        AppUtils.trackCurrentScreen(mActivity, "Take Photo");
        new AddPhotoDialog(mContext, roomParkingTable, (view, selectedItem, position) -> {
            if (roomParkingTable != null) {
                updateParkingData(selectedItem, roomParkingTable);
            } else {
                selectedImage = (String) selectedItem;
            }
        }, selectedImage).showDialog(mActivity.getSupportFragmentManager());
    }


    /**
     * Update parking data into database.
     *
     * @param path         image path
     * @param parkingTable parking data table
     */
    private void updateParkingData(Object path, RoomParkingTable parkingTable) {
        // A null path marks the row as having no image but leaves any earlier imagePath on it. The
        // row is written with insertAll, the same call used for new rows, and the list is then
        // reloaded.
        if (path != null) {
            parkingTable.setImagePath((String) path);
            parkingTable.setImageAdd(true);
        } else {
            parkingTable.setImageAdd(false);
        }
        ZalbeLiaDatabase.getInstance(mContext).getParkingInterface().insertAll(parkingTable);
        getParkingListFromDb();
    }


    /**
     * Request for camera permission and perform an action.
     *
     * @param parkingItem receive an item to update parking details
     */
    private void requestCameraPermissionAndPerformAction(RoomParkingTable parkingItem) {
        // Stored before the request so onActivityResult can repeat the check for the same
        // reminder.
        photoRow = parkingItem;
        // Asks for camera and both storage permissions together. onSameThread makes Dexter deliver
        // the callbacks on the calling thread, so they can open dialogs directly. A Dexter error
        // only shows a generic toast.
        Dexter.withActivity(getActivity())
                .withPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // The two checks are independent. All granted opens AddPhotoDialog, and
                        // any permanent denial shows the settings prompt. A plain denial does
                        // neither, so nothing further happens.
                        if (report.areAllPermissionsGranted()) {
                            showAddPhotoDialog(parkingItem);
                        }

                        if (report.isAnyPermissionPermanentlyDenied()) {
                            AppUtils.showPermissionRequireDialog(mContext,
                                    getString(R.string.need_permission),
                                    getString(R.string.message_need_permission));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest>
                                                                           permissions,
                                                                   PermissionToken token) {
                        // Continues without showing any rationale, so the system prompt appears
                        // again.
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(error ->
                AlertUtils.showToast(mContext, getString(R.string.common_error_message))
        ).onSameThread().check();
    }

    private void navigateToParkingReminderDetailFragment(int type) {
        if (getActivity() != null) {
            ((LandingActivity) getActivity()).navigateToFragment(
                    ParkingReminderDetailFragment.newInstance(type), true, "Parking Reminder Fragment Detail");
        }
    }

    /**
     * Launches an external app by package name and, when it cannot be launched, opens its store
     * page through a market: URI. When no app can open that URI either, the failure is only
     * logged.
     */
    private void navigateToMyParkApp() {
        if (getActivity() != null) {
            PackageManager pm = requireActivity().getPackageManager();
            try {

                Intent intent
                        = pm.getLaunchIntentForPackage("com.sdsol.myparkclient.activities");
                // A missing launch intent is turned into NameNotFoundException so that both
                // not-installed cases share the single store-page fallback below.
                if (intent == null) {
                    throw new PackageManager.NameNotFoundException();
                }
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                requireActivity().startActivity(intent);

            } catch (PackageManager.NameNotFoundException e) {
                // app not installed, open its store page instead
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.sdsol.myparkclient.activities")));
                } catch (ActivityNotFoundException ex) {
                    Log.d("TAG", "No app to open url");
                }
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // requestCode and resultCode are not read, so any result delivered here repeats the
        // permission check with photoRow. photoRow is null when the photo is for a reminder still
        // being created.
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the app settings the permission prompt opened: the permissions are checked
        // again, and the add-photo dialog opens, once they are granted, for the same reminder.
        requestCameraPermissionAndPerformAction(photoRow);
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_parking_reminder;
    }

    @Override
    public String getFragmentTitle() {
        return null;
    }
}
