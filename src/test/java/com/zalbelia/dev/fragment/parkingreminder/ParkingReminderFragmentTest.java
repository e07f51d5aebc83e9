/*
 * Drives the guest app's Parking reminder screen from the drawer: creating reminders, adding a
 * photo through the Dexter permission flow, switching malls and deleting. openParking taps the
 * drawer item, drains the main looper and returns the reminder list. Tests read that list back
 * through its adapter count and view holders. Dexter asks for permissions in an activity of its
 * own, so each test captures that activity's intent from the landing activity and builds it with
 * Robolectric before the AddPhotoDialog fragment can appear. Reminders are also checked directly
 * in ZalbeLiaDatabase by mall id. Because that database outlives a test, every test that creates a
 * reminder removes it before finishing.
 */
package com.zalbelia.dev.fragment.parkingreminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;
import com.zalbelia.dev.R;
import com.zalbelia.dev.StandInTest;
import com.zalbelia.dev.StartApp;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.roomdatabase.databasemanager.ZalbeLiaDatabase;
import com.zalbelia.dev.roomdatabase.model.RoomParkingTable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

/**
 * Parking reminders from the app's start: the drawer's Parking reminder, then the screen's own
 * buttons and dialogs. Native graphics, so the photo is a real JPEG.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ParkingReminderFragmentTest extends StandInTest {
    /**
     * Milliseconds handed to StartApp.run when starting the other mall's activity from a captured
     * intent.
     */
    private static final long WAIT = 2000;

    @Test
    public void reminderWithPhotoIsListedInItsMallOnlyAndDeleted() throws Exception {
        // The permissions are granted up front, so Dexter's check passes without a prompt and the
        // photo dialog opens directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LandingActivity landing = StartApp.guest("PLA");
        RecyclerView list = openParking(landing);

        // Create reminder: a note, Add photo (camera permission through Dexter), take, accept, Create
        landing.findViewById(R.id.clCreateReminder).performClick();
        // The create form is a plain Dialog, found as the newest one.
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.etNote)).setText("Level 2, blue pillar");
        create.findViewById(R.id.clAddPhoto).performClick();
        // Adding a photo starts Dexter's permission activity. It has to be built and set up here,
        // or the permission result never reaches the app.
        Intent dexter = shadowOf(landing).getNextStartedActivity();
        Robolectric.buildActivity(DexterActivity.class, dexter).setup();
        // Draining posted work lets the permission callback run and commit the AddPhotoDialog
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment photo = (DialogFragment) landing.getSupportFragmentManager().findFragmentByTag("AddPhotoDialog");
        // Inside the photo dialog, clAddPhoto takes the picture and tvAcceptBtn hands it to the
        // form. The form's own clAddPhoto above only opened this dialog.
        photo.getView().findViewById(R.id.clAddPhoto).performClick();
        photo.getView().findViewById(R.id.tvAcceptBtn).performClick();
        create.findViewById(R.id.tvCreatBtn).performClick();
        // Draining lets the list refresh after Create.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Level 2, blue pillar", ((TextView) row.findViewById(R.id.tvParkingReminderSubTitle)).getText().toString());
        // The thumbnail shows only because a photo was attached.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivParkingReminder).getVisibility());
        // the stored photo is a picture
        List<RoomParkingTable> stored = ZalbeLiaDatabase.getInstance(landing).getParkingInterface().getParkingByMall(1001);
        // A bounds-only decode reads the mime type and size from the header without allocating
        // pixels. Under native graphics this reflects the real bytes on disk.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // The reminder keeps a file path rather than the image bytes, and that file is read in
        // full here.
        byte[] jpeg = Files.readAllBytes(Paths.get(stored.get(0).getImagePath()));
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, bounds);
        assertEquals("image/jpeg", bounds.outMimeType);
        assertTrue(bounds.outWidth > 0);

        // the other mall has none of this mall's reminders
        landing.findViewById(R.id.linGoToPlaOrPdc).performClick();
        // Switching malls starts a new LandingActivity for the other mall, which is captured and
        // run.
        LandingActivity pdc = (LandingActivity) StartApp.run(shadowOf(landing).getNextStartedActivity(), null, null, WAIT);
        // With no reminders for that mall, the list is hidden and tvNoData is shown instead.
        assertEquals(View.GONE, openParking(pdc).getVisibility());
        assertEquals(View.VISIBLE, pdc.findViewById(R.id.tvNoData).getVisibility());
        pdc.findViewById(R.id.linGoToPlaOrPdc).performClick();
        // Switching back yields a new activity, so both landing and list are fetched again. The
        // old references belong to the earlier screen.
        landing = (LandingActivity) StartApp.run(shadowOf(pdc).getNextStartedActivity(), null, null, WAIT);
        list = openParking(landing);

        // delete, confirmed
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivClose).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting the only reminder brings back the empty state and leaves no reminder stored for
        // the other tests.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, landing.findViewById(R.id.tvNoData).getVisibility());
    }

    @Test
    public void photoAfterTheAppSettingsGoesToTheReminderThatAskedForIt() throws Exception {
        // No permissions are granted here, so the row's camera goes through the refusal flow.
        LandingActivity landing = StartApp.guest("PLA");
        RecyclerView list = openParking(landing);
        landing.findViewById(R.id.clCreateReminder).performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.etNote)).setText("Level 3");
        // The reminder is created without a photo, so its row's own camera button can add one
        // later.
        create.findViewById(R.id.tvCreatBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the reminder's camera; the permissions refused for good, so the prompt leads to the settings
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivParkingReminderCamera).performClick();
        // The row's camera button starts Dexter, which is built and set up so that it issues its
        // permission request.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, shadowOf(landing).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        // One denial is given for each permission Dexter requested, and the result is delivered to
        // it directly, as the system would deliver it.
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        shadowOf(Looper.getMainLooper()).idle();
        // After the refusal, the latest AlertDialog is the app's prompt. Its positive button opens
        // the app settings for a result.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The settings screen is captured as started-for-result so its result can be fed back with
        // receiveResult.
        Intent settings = shadowOf(landing).getNextStartedActivityForResult().intent;
        // granted there, and back
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Even with RESULT_CANCELED the app checks the permissions again on return, which starts
        // Dexter once more.
        shadowOf(landing).receiveResult(settings, Activity.RESULT_CANCELED, null);
        Robolectric.buildActivity(DexterActivity.class, shadowOf(landing).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The photo dialog now appears. Accepting it must attach the photo to the reminder whose
        // camera was tapped, not create a new reminder.
        DialogFragment photo = (DialogFragment) landing.getSupportFragmentManager().findFragmentByTag("AddPhotoDialog");
        photo.getView().findViewById(R.id.clAddPhoto).performClick();
        photo.getView().findViewById(R.id.tvAcceptBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // This is the only reminder stored under mall 1001, because the other tests leave none
        // behind.
        RoomParkingTable stored = ZalbeLiaDatabase.getInstance(landing).getParkingInterface().getParkingByMall(1001).get(0);
        // the database outlives the test; the other tests start with no reminder
        ZalbeLiaDatabase.getInstance(landing).getParkingInterface().deleteSelected(stored.getId());
        // The flag is read from the copy fetched before the row was deleted.
        assertTrue(stored.isImageAdd());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void titleOnADenseScreenIsTheSizeItsDimensionGives() throws Exception {
        // The size is compared in pixels against R.dimen._8ssp resolved at xxhdpi. The half-pixel
        // tolerance absorbs rounding from scaling.
        LandingActivity landing = StartApp.guest("PLA");
        openParking(landing);
        // in Spanish, the first run's language
        assertEquals(landing.getResources().getDimension(R.dimen._8ssp),
                ((TextView) landing.findViewById(R.id.tvTitleParking)).getTextSize(), 0.5f);
    }

    private static RecyclerView openParking(LandingActivity landing) {
        // The item is tapped and the looper drained so the fragment is attached before the list
        // view is looked up. Callers then read the list's visibility and adapter.
        landing.findViewById(R.id.menu_parking_reminder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return landing.findViewById(R.id.rvReminderList);
    }
}
