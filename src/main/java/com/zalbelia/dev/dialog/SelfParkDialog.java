/*
 * Shows a full-screen self-park map dialog whose theme, images and background follow
 * AppUtils.isPLASelected. onCreate builds a themed inflater, inflates dialog_self_park through it,
 * and makes the window transparent and full-size. initImpl then swaps the map, north-arrow and
 * background drawables and makes the close view dismiss the dialog.
 */
package com.zalbelia.dev.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatImageView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.utils.AppUtils;

public class SelfParkDialog extends Dialog{

    private Context context;

    public SelfParkDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Wrapping the context in PlaThemeApp or PdcThemeApp and cloning the inflater into that
        // wrapper makes theme attributes in the layout resolve against the chosen style rather
        // than the dialog's own theme.
        Context contextThemeWrapper = new ContextThemeWrapper(context, !AppUtils.isPLASelected(context) ? R.style.PdcThemeApp : R.style.PlaThemeApp);
        LayoutInflater localInflater = getLayoutInflater().cloneInContext(contextThemeWrapper);
        // With a null root, the layout's root view is inflated without parent layout params; the
        // window size is set just below instead.
        View view = localInflater.inflate(R.layout.dialog_self_park, null);
        setContentView(view);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
        setCancelable(true);

        initImpl();
    }

    private void initImpl() {
        AppCompatImageView ivMap = findViewById(R.id.ivMap);
        AppCompatImageView ivNorth = findViewById(R.id.ivNorth);
        View ivClose = findViewById(R.id.ivClose);

        ivMap.setImageResource(AppUtils.isPLASelected(context) ? R.drawable.ic_pla_self_park_map : R.drawable.ic_pdc_self_park_map);
        findViewById(R.id.clDialogBg).setBackgroundResource(AppUtils.isPLASelected(context) ? R.drawable.shape_blue_transparen_cross : R.drawable.shape_red_transparen_cross);
        ivNorth.setImageResource(AppUtils.isPLASelected(context) ? R.drawable.ic_pla_north : R.drawable.ic_pdc_north);

        ivClose.setOnClickListener(view -> dismiss());
    }
}
