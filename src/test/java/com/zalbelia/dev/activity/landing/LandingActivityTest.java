package com.zalbelia.dev.activity.landing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.StandInTest;
import com.zalbelia.dev.StartApp;
import com.zalbelia.dev.activity.selectmall.SelectMallActivity;
import com.zalbelia.dev.adapter.models.response.GetShopResponse;
import com.zalbelia.dev.fragment.dine.DineFragment;
import com.zalbelia.dev.fragment.favorites.FavoritesFragment;
import com.zalbelia.dev.fragment.map.MapFragment;
import com.zalbelia.dev.fragment.shop.shopsdetail.ShopsDetailFragment;
import com.zalbelia.dev.utils.AppUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The app from its start against the stand-in servers (StartApp), up to the landing screen.
 */
public class LandingActivityTest extends StandInTest {
    /**
     * Each screen gets 2 s to move on before it counts as the one that stays.
     */
    private static final long WAIT = 2000;

    @Test
    public void firstRunReachesMallSelection() throws Exception {
        // With no mall given, nothing answers the mall selection screen, so the run stops there.
        assertTrue(StartApp.run(StartApp.launchIntent(), null, null, WAIT) instanceof SelectMallActivity);
    }

    @Test
    public void signedInUserGetsTheConfiguredMenusAndTheirScreens() throws Exception {
        LandingActivity landing = StartApp.signedIn("PLA", "ana@example.com", "Secret123");

        // mobileappbottomnavbaritems in the back-end data, in their order; the rest in the drawer
        ViewGroup bottom = landing.findViewById(R.id.llParent);
        ViewGroup drawer = landing.findViewById(R.id.llSideMenuDynamicMenu);
        // assertArrayEquals compares position by position, so the menu order is checked as well as
        // the set.
        assertArrayEquals(new int[]{R.id.menu_shops, R.id.menu_dines, R.id.menu_map, R.id.menu_trends,
                R.id.menu_movies, R.id.menu_offers, R.id.menu_events}, menuIds(bottom));
        assertArrayEquals(new int[]{R.id.menu_employee, R.id.menu_giftcard, R.id.menu_account_options,
                R.id.menu_favourites, R.id.menu_parking_reminder, R.id.menu_contact_us, R.id.menu_hours,
                R.id.menu_mall_info_services, R.id.menu_inbox, R.id.menu_plaza_plus}, menuIds(drawer));

        bottom.findViewById(R.id.menu_dines).performClick();
        assertTrue(StartApp.shownFragment(landing) instanceof DineFragment);
        // needs a login, which this user has
        drawer.findViewById(R.id.menu_favourites).performClick();
        assertTrue(StartApp.shownFragment(landing) instanceof FavoritesFragment);
        // the map screen loads the mall's venue from the stand-in map server: its two floors
        bottom.findViewById(R.id.menu_map).performClick();
        assertTrue(StartApp.shownFragment(landing) instanceof MapFragment);
        RecyclerView floors = landing.findViewById(R.id.rvFloors);
        // Map data arrives over the network, hence the 20 s wait.
        StartApp.waitFor(() -> floors.getAdapter() != null, 20_000);
        assertEquals(2, floors.getAdapter().getItemCount());
        // a menu screen starts from the landing screen
        landing.onBackPressed();
        assertNull(StartApp.shownFragment(landing));
        assertEquals(View.VISIBLE, landing.findViewById(R.id.ivLanding).getVisibility());
    }

    @Test
    public void deepLinkWithShopIdOpensThatShopInItsMall() throws Exception {
        // a first run chooses PLA; the second starts with a link to a PDC shop, as a guest
        StartApp.run(StartApp.launchIntent(), "PLA", null, WAIT);
        // The link's extras go on the launcher intent. No mall answer is given, so the link alone
        // must pick PDC.
        LandingActivity landing = (LandingActivity) StartApp.run(StartApp.launchIntent()
                .putExtra("deeplink", "shoppdc").putExtra("shopId", "102"), null, null, WAIT);

        // False means the link's PDC replaced the PLA chosen in the first run.
        assertFalse(AppUtils.isPLASelected(landing));
        Fragment shown = StartApp.shownFragment(landing);
        assertTrue(shown instanceof ShopsDetailFragment);
        // The shop detail screen receives the shop through its arguments under "shop_detail".
        assertEquals(102, ((GetShopResponse) shown.getArguments().getSerializable("shop_detail")).getId());
        // in the language of the first run (Spanish)
        assertEquals("Sole Mate en PDC", ((TextView) shown.getView().findViewById(R.id.tvDescription)).getText().toString());
    }

    /**
     * Ids in child order, so the comparison checks order as well as content.
     */
    private static int[] menuIds(ViewGroup menus) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < menus.getChildCount(); i++) {
            // drawer dividers carry no id
            if (menus.getChildAt(i).getId() != View.NO_ID) {
                ids.add(menus.getChildAt(i).getId());
            }
        }
        return ids.stream().mapToInt(Integer::intValue).toArray();
    }
}
