/*
 * Lists the names of an offer's tenants in a RecyclerView and reports the tapped tenant through
 * the OfferTenantClick callback. Each row only sets its text from the tenant's name, and the click
 * handler is attached once when the holder is created.
 */
package com.zalbelia.dev.fragment.offers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.adapter.models.response.GetOffersListResponse;

import java.util.List;

public class OfferTenantsAdapter extends RecyclerView.Adapter<OfferTenantsAdapter.ViewHolder> {

    private List<GetOffersListResponse.Tenant> tenantList;
    private OfferTenantClick offerTenantClick;

    OfferTenantsAdapter(List<GetOffersListResponse.Tenant> tenantList, OfferTenantClick offerTenantClick) {

        this.tenantList = tenantList;
        this.offerTenantClick = offerTenantClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_offer_tenant, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Only the tenant's name is bound, and the row's click listener is not reset here because
        // the constructor attaches it.
        viewHolder.txtTenant.setText(tenantList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, so a null list fails here.
        return tenantList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView txtTenant;

        ViewHolder(View itemView) {
            super(itemView);
            txtTenant = (AppCompatTextView) itemView.findViewById(R.id.txtTenant);
            // The position is read at tap time, so the holder reports its current row after reuse.
            // A tap while the position is unresolved is ignored.
            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (offerTenantClick != null && position != RecyclerView.NO_POSITION) {
                    offerTenantClick.getSelectedTenant(tenantList.get(position));
                }
            });
        }
    }

    /**
     * The host implements this to receive the Tenant object for the tapped row; the callback may
     * be null, in which case taps are ignored.
     */
    public interface OfferTenantClick {
        void getSelectedTenant(GetOffersListResponse.Tenant tenant);
    }
}
