/*
 * Shows an offer's tenants in a full-width dialog, and choosing one opens the map. The constructor
 * keeps the context and tenant list. onCreate sets the layout, window size and cancel behaviour,
 * and initImpl colours the panel and binds the list to OfferTenantsAdapter with the handler in
 * offerTenantClick.
 */
package com.zalbelia.dev.fragment.offers;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.adapter.models.response.GetOffersListResponse;
import com.zalbelia.dev.utils.AppUtils;
import com.zalbelia.dev.utils.DividerItemDecoration;

import java.util.List;

public class TenantDialog extends Dialog {

    private Context mContext;
    private List<GetOffersListResponse.Tenant> tenantList;

    /**
     * A tap acts only when the dialog was opened from LandingActivity. It then closes the dialog,
     * logs a see_on_map event carrying the tenant's name under the offers key, and opens the map
     * at that tenant's id. In any other context the tap does nothing.
     */
    private OfferTenantsAdapter.OfferTenantClick offerTenantClick = tenant->{
        if (mContext instanceof LandingActivity) {
            dismiss();

            Bundle bundle =  new Bundle();
            bundle.putString("offers", tenant.getName());
            AppUtils.trackClickedItemsWithParam("see_on_map", bundle, mContext);

            AppUtils.redirectToMap((LandingActivity) mContext, tenant.getId(), tenant.getName());
        }
    };

    public TenantDialog(Context context, List<GetOffersListResponse.Tenant> tenants) {
        super(context, R.style.PdcThemeApp);
        this.mContext = context;
        this.tenantList = tenants;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.dialog_offer_tenants, null));

        //adding transparent background drawable to dialog , so we can see corners of layout
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog spans the screen width and its height follows the content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // Both a back press and a touch outside the panel close the dialog.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        initImpl();
    }


    private void initImpl() {

        LinearLayout layoutParent = findViewById(R.id.layoutParent);


        // The panel background follows AppUtils.isPLASelected: the blue rounded shape when it
        // returns true, the red one otherwise.
        if (AppUtils.isPLASelected(mContext)) {
            layoutParent.setBackgroundResource(R.drawable.shape_blue_button_rounded);
        } else {
            layoutParent.setBackgroundResource(R.drawable.shape_red_button_rounded);
        }

        RecyclerView listTenants = findViewById(R.id.listTenants);
        listTenants.setLayoutManager(new LinearLayoutManager(mContext));
        listTenants.addItemDecoration(new DividerItemDecoration(1, -1));
        listTenants.setAdapter(new OfferTenantsAdapter(tenantList, offerTenantClick));

    }

}
