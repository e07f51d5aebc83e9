/*
 * Signs in and reads the unread count on the drawer's Inbox item. It then opens the inbox and the
 * second message, and checks that the detail shows that message and the count drops by one.
 */
package com.zalbelia.dev.fragment.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.StandInTest;
import com.zalbelia.dev.StartApp;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.fragment.inbox.inboxdetail.InboxDetailFragment;

import org.junit.Test;

/**
 * The inbox from the app's start: the drawer's Inbox, a message opened, the badge.
 */
public class InboxFragmentTest extends StandInTest {
    @Test
    public void messageOpenedIsReadAndLeavesTheBadge() throws Exception {
        LandingActivity landing = StartApp.signedIn("PLA", "ines@example.com", "Secret123");
        ViewGroup inbox = landing.findViewById(R.id.menu_inbox);
        // The badge is taken to be the last child of the Inbox item's layout.
        TextView badge = (TextView) inbox.getChildAt(inbox.getChildCount() - 1);
        // PLA's messages for everyone (the employees' one is left out), none read yet
        assertEquals("3", badge.getText().toString());

        inbox.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = landing.findViewById(R.id.rvInboxList);
        // newest first, in Spanish
        assertEquals(3, list.getAdapter().getItemCount());
        // Position 1 is the second message in the newest-first list.
        TextView second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvTitle);
        assertEquals("Horario festivo", second.getText().toString());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Idling runs the fragment transaction, so the detail is in frameContainerFragment when it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = landing.getSupportFragmentManager().findFragmentById(R.id.frameContainerFragment);
        assertTrue(shown instanceof InboxDetailFragment);
        assertEquals("Horario festivo", ((TextView) shown.getView().findViewById(R.id.tvHeading)).getText().toString());
        // The same badge view is updated in place, going from 3 to 2 after one message is read.
        assertEquals("2", badge.getText().toString());
    }
}
