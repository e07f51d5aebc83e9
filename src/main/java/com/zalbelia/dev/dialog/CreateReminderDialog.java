/*
 * Shows a full-screen, themed dialog where the user types a parking reminder note, with a live
 * character count and a round progress bar that follow its length. onCreate picks one of two
 * themes from AppUtils.isPLASelected and inflates the layout through a themed inflater. initImpl
 * then binds the views and setViews makes this dialog the click listener for four of them. On
 * create, a non-empty trimmed note is packed into a RoomParkingTable and passed to the
 * ItemClickCallback before the dialog closes. The add-photo area passes its click to the same
 * callback and leaves the dialog open.
 */
package com.zalbelia.dev.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalbelia.dev.R;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.interfaces.ItemClickCallback;
import com.zalbelia.dev.roomdatabase.model.RoomParkingTable;
import com.zalbelia.dev.utils.AlertUtils;
import com.zalbelia.dev.utils.AppUtils;
import com.zalbelia.dev.utils.RoundProgressBar;

public class CreateReminderDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private AppCompatEditText etNote;
    private AppCompatTextView tvCreatBtn, tvCancelBtn,tvCountText;
    private AppCompatImageView ivClose;
    private ConstraintLayout clAddPhoto;
    /**
     * Receives the built RoomParkingTable from the create button and the integer 0 from the photo
     * area, so the receiver must tell the two apart by the clicked view or by the item's type.
     */
    private final ItemClickCallback itemClickCallback;
    private RoundProgressBar roundProgressBarText;

    public CreateReminderDialog(Context context, ItemClickCallback itemClickCallback) {
        super(context);
        this.itemClickCallback = itemClickCallback;
        this.context = context;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int themeApp;
        // The theme must be known before inflation, because the layout is inflated through
        // cloneInContext with a ContextThemeWrapper and its theme attributes resolve against that
        // wrapper rather than the dialog's own context.
        if (!AppUtils.isPLASelected(context)) {
            themeApp = R.style.PdcThemeApp;
        } else {
            themeApp = R.style.PlaThemeApp;
        }
        ContextThemeWrapper mContextThemeWrapper = new ContextThemeWrapper(context, themeApp);
        View localView = getLayoutInflater().cloneInContext(mContextThemeWrapper).inflate(R.layout.dialog_create_reminder, null);
        setContentView(localView);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // A transparent window background and a MATCH_PARENT size let the layout's own
            // background, set in initImpl, fill the screen in place of the default dialog frame.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Back or an outside touch closes the dialog without calling itemClickCallback, so no
        // record is produced that way.
        setCancelable(true);
        // initImpl must run before setViews, which dereferences the fields that initImpl assigns,
        // and both need setContentView to have run so that findViewById finds the views.
        initImpl();
        setViews();
    }

    private void setViews() {
        tvCreatBtn.setOnClickListener(this);
        tvCancelBtn.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        clAddPhoto.setOnClickListener(this);
    }

    private void initImpl() {
        etNote = findViewById(R.id.etNote);
        tvCreatBtn = findViewById(R.id.tvCreatBtn);
        tvCancelBtn = findViewById(R.id.tvCancelBtn);
        ivClose = findViewById(R.id.ivClose);
        ConstraintLayout clDialogBg = findViewById(R.id.clDialogBg);
        clAddPhoto = findViewById(R.id.clAddPhoto);
        tvCountText = findViewById(R.id.tvCountText);
        roundProgressBarText = findViewById(R.id.roundProgressBarText);

        // Starts the counter at 0 to match the empty field; the watcher rewrites it on every
        // change.
        tvCountText.setText(String.format("%d%s", 0,context.getString(R.string.charactor_count)));
        etNote.addTextChangedListener(mTextEditorWatcher);

        if (!AppUtils.isPLASelected(context)) {
            clDialogBg.setBackgroundResource(R.drawable.shape_red_transparen_cross);
            tvCreatBtn.setBackgroundResource(R.drawable.shape_red_button_rounded);
            clAddPhoto.setBackgroundResource(R.drawable.shape_red_button_rounded);
        } else {
            clDialogBg.setBackgroundResource(R.drawable.shape_blue_transparen_cross);
            tvCreatBtn.setBackgroundResource(R.drawable.shape_blue_button_rounded);
            clAddPhoto.setBackgroundResource(R.drawable.shape_blue_button_rounded);
        }
    }

    /**
     * Only onTextChanged does work: s is the whole current text, so typing "Level 2, B7" shows 11
     * and sets the progress to 11. Spaces count here, although the saved note is trimmed.
     */
    private final TextWatcher mTextEditorWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            tvCountText.setText(String.format("%d%s", s.length(),context.getString(R.string.charactor_count)));
            roundProgressBarText.setProgress(s.length());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCreatBtn:
                // A note of only spaces trims to an empty string, so it shows the alert, keeps the
                // dialog open and creates no record.
                if (etNote.getText().toString().trim().isEmpty()) {
                    AlertUtils.showAlertBox(context, "", context.getString(R.string.alert_parking_reminder), context.getString(R.string.ok_btn), () -> {
                    });
                } else {
                    RoomParkingTable mRoomParkingTable = new RoomParkingTable();
                    // Reads the user id stored under "USER_ID", and falls back to the given
                    // default when none is stored.
                    mRoomParkingTable.setUser_id(SharedPreferenceManager.getInstance().getString(context, "USER_ID", ""));
                    mRoomParkingTable.setNote(etNote.getText().toString().trim());
                    // Stores 1001 when isPLASelected is true and 1002 otherwise, the same check
                    // that picked the theme.
                    mRoomParkingTable.setMallId(AppUtils.isPLASelected(context) ? 1001 : 1002);
                    // The callback runs before dismiss, with position 0, while the dialog is still
                    // showing.
                    itemClickCallback.onItemClick(view, mRoomParkingTable, 0);
                    dismiss();
                }
                break;
            case R.id.tvCancelBtn:
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.clAddPhoto:
                // Unlike create, this branch does not dismiss, so the typed note is still there
                // after the photo step.
                itemClickCallback.onItemClick(view, 0, 0);
                break;
        }
    }
}
