/*
 * Tests favourites end to end from a signed-in start. A favourite is made by tapping a heart on
 * the shops or offers list, or by writing a product straight to the user API. The drawer's
 * Favourites page then shows, filters, opens or removes it. The helpers tap menu items, idle the
 * main looper, and poll with StartApp.waitFor until a list reaches an item count or an expected
 * toast appears. favouriteProduct signs in over HTTP and posts the attribute update itself, before
 * the app signs in. Each test uses a different account.
 */
package com.zalbelia.dev.fragment.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.StandInTest;
import com.zalbelia.dev.StartApp;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.adapter.models.response.GetShopCategoryResponse;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.fragment.allproducts.ViewAllProductsFragment;
import com.zalbelia.standin.StandInServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Favourites from the app's start: a shop's heart on the Shops list, then the drawer's Favourites
 * (list, category filter, remove).
 */
public class FavoritesFragmentTest extends StandInTest {
    @Test
    public void shopFavouriteIsListedAndRemoved() throws Exception {
        LandingActivity landing = StartApp.signedIn("PLA", "fav@example.com", "Secret123");
        // The row is returned so its title can later be compared with the favourites row.
        View shop = favouriteFirstRow(landing, R.id.menu_shops, R.id.rvShopList);
        String name = ((TextView) shop.findViewById(R.id.tvShopsTitle)).getText().toString();

        // Waits until the favourites list holds exactly one row.
        RecyclerView favourites = openFavourites(landing, 1);
        View row = favourites.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(name, ((TextView) row.findViewById(R.id.tvFavoriteTitle)).getText().toString());

        row.findViewById(R.id.ivFavourite).performClick();
        // Removing asks for confirmation in a dialog; the dialog's remove button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRemoveBtn).performClick();
        // Idling runs the posted UI work, so the empty-state view is visible when checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, landing.findViewById(R.id.tvNoDataFound).getVisibility());
        awaitToast(landing, R.string.removed_from_favorites);
        // the server forgot it too: the list comes back empty from the user's data
        assertEquals(0, openFavourites(landing, 0).getAdapter().getItemCount());
    }

    @Test
    public void offerFavouriteHasNoMapButtonInSpanish() throws Exception {
        LandingActivity landing = StartApp.signedIn("PLA", "offerfav@example.com", "Secret123");
        favouriteFirstRow(landing, R.id.menu_offers, R.id.rvOffersList);

        View row = openFavourites(landing, 1).findViewHolderForAdapterPosition(0).itemView;
        // For an offer favourite the map icon is GONE, not merely INVISIBLE.
        assertEquals(View.GONE, row.findViewById(R.id.ivMap).getVisibility());
    }

    @Test
    public void productFavouriteListsFiltersAndOpensInSpanish() throws Exception {
        // The account must exist before favouriteProduct can authenticate with it.
        StartApp.createAccount("prod@example.com", "Secret123");
        // saved on the products page, which keeps it in the user's data
        favouriteProduct("prod@example.com", "Secret123",
                "{\"productId\":\"p100\",\"productName\":\"Chaqueta vaquera\",\"productStoreName\":\"Denim Co\","
                        + "\"productUrl\":\"https://shop.example/p100\"}");
        // Sign-in happens after the update, so the product favourite is already in the user's data
        // when the app loads it.
        LandingActivity landing = StartApp.signedIn("PLA", "prod@example.com", "Secret123");

        RecyclerView favourites = openFavourites(landing, 1);
        View row = favourites.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Chaqueta vaquera", ((TextView) row.findViewById(R.id.tvFavoriteTitle)).getText().toString());
        assertEquals("Denim Co", ((TextView) row.findViewById(R.id.tvFavSubTitle)).getText().toString());

        // Filtering by the Spanish "Productos" category keeps the single product row.
        pickCategory(landing, "Productos");
        assertEquals("Productos", ((TextView) landing.findViewById(R.id.tvCategory)).getText().toString());
        assertEquals(1, favourites.getAdapter().getItemCount());

        // Tapping the row's main container must put a ViewAllProductsFragment in
        // frameContainerFragment.
        favourites.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.constraintMain).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(landing.getSupportFragmentManager().findFragmentById(R.id.frameContainerFragment) instanceof ViewAllProductsFragment);
    }

    @Test
    public void categoryNamedOnlyInEnglishIsListedAndFiltersInSpanish() throws Exception {
        LandingActivity landing = StartApp.signedIn("PLA", "category@example.com", "Secret123");
        favouriteFirstRow(landing, R.id.menu_shops, R.id.rvShopList);
        // a shop category that the server names in English only
        GetShopCategoryResponse toys = new GetShopCategoryResponse();
        toys.setId(99);
        toys.setName("Toys");
        List<GetShopCategoryResponse> categories = ZALBELIACore.getInstance().getDataHandler().getGetShopCategoryResponse();
        categories.add(toys);
        // The finally block removes the added category even if an assertion fails, because the
        // list belongs to the shared ZALBELIACore instance and would otherwise outlive this test.
        try {
            RecyclerView favourites = openFavourites(landing, 1);
            pickCategory(landing, "Toys");
            assertEquals("Toys", ((TextView) landing.findViewById(R.id.tvCategory)).getText().toString());
            // The favourited shop is not in the Toys category, so the filter leaves zero rows
            // while the label shows the English name.
            assertEquals(0, favourites.getAdapter().getItemCount());
        } finally {
            categories.remove(toys);
        }
    }

    /**
     * The drawer's Favourites, once its list holds the expected number of rows and the user's data
     * that the screen asks the server for has come back (it shows the list again).
     */
    private static RecyclerView openFavourites(LandingActivity landing, int rows) throws InterruptedException {
        landing.findViewById(R.id.menu_favourites).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = landing.findViewById(R.id.rvFavoriteList);
        // Polls for up to ten seconds until the adapter exists and has exactly the given number of
        // rows; a list with any other count keeps waiting.
        StartApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows, 10_000);
        // The condition is never true, so waitFor sleeps its full second, leaving time for the
        // user data reply that shows the list again.
        StartApp.waitFor(() -> false, 1000);
        return list;
    }

    /**
     * Opens the menu's list and taps the heart on its first row, once the user API has taken it;
     * returns that row.
     */
    private static View favouriteFirstRow(LandingActivity landing, int menu, int listId) throws InterruptedException {
        landing.findViewById(menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = landing.findViewById(listId);
        // Waits up to ten seconds for at least one row, since findViewHolderForAdapterPosition(0)
        // gives null for an empty or unlaid list.
        StartApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10_000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.ivFavourite).performClick();
        // The row is returned only once the added-to-favourites toast has appeared.
        awaitToast(landing, R.string.added_to_favorites);
        return row;
    }

    /** Opens the category dropdown and taps the category shown with that name. */
    private static void pickCategory(LandingActivity landing, String name) {
        landing.findViewById(R.id.tvCategory).performClick();
        RecyclerView categories = landing.findViewById(R.id.rvCategoryList);
        for (int i = 0; i < categories.getAdapter().getItemCount(); i++) {
            // Each row is scrolled into view and the looper idled before the lookup, because
            // findViewHolderForAdapterPosition returns only rows that are bound and laid out.
            categories.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View category = categories.findViewHolderForAdapterPosition(i).itemView;
            // Stops at the first row whose text equals the name exactly; if no row matches,
            // nothing is tapped and the label stays unchanged.
            if (((TextView) category.findViewById(R.id.tvCategory)).getText().toString().equals(name)) {
                category.findViewById(R.id.categoryContainer).performClick();
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the toast that tells the user API took a favourite's change. */
    private static void awaitToast(LandingActivity landing, int text) throws InterruptedException {
        // Only the latest toast's text is compared, and the assert fails if it doesn't match
        // within ten seconds.
        assertTrue(StartApp.waitFor(() -> landing.getString(text).equals(ShadowToast.getTextOfLatestToast()), 10_000));
    }

    /** The user's favourite products, set on the user API with the user's own sign-in. */
    private static void favouriteProduct(String email, String password, String product) throws IOException {
        // The JSON body is built by concatenation, so the e-mail and password must not contain
        // quotes or backslashes.
        String login = post("authenticate", null, "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}");
        // A regex pulls the IdToken value out of the sign-in response; assertTrue(find) fails the
        // test if the field is absent.
        Matcher idToken = Pattern.compile("\"IdToken\":\"([^\"]+)\"").matcher(login);
        assertTrue(idToken.find());
        // The token goes unchanged into the Authorization header, and the product JSON becomes the
        // single element of the favorite_products array.
        post("updateAttributes", idToken.group(1),
                "{\"attribute_updates\":[{\"name\":\"favorite_products\",\"value\":[" + product + "]}]}");
    }

    private static String post(String action, String authorization, String body) throws IOException {
        // The base URL is read from the system property named by StandInServer.HOST_PROPERTY, and
        // "/user/" plus the action is appended to it.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(StandInServer.HOST_PROPERTY) + "/user/" + action).openConnection();
        connection.setRequestMethod("POST");
        // setDoOutput(true) allows a request body; the output stream is closed before the response
        // is read.
        connection.setDoOutput(true);
        if (authorization != null) {
            connection.setRequestProperty("Authorization", authorization);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // For an HTTP error status getInputStream throws IOException, so a rejected call fails the
        // test instead of returning a body.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
