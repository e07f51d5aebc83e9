/*
 * Holds a month header's views: the month title and the weekday legend row. The header binder
 * fills the legend's children once per view and records this in the legend's tag.
 */
package com.zalbelia.dev.dialog

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.kizitonwose.calendar.view.ViewContainer
import com.zalbelia.dev.R

class BirthdayAlertDialogMonthViewContainer(
    val dialog: BirthdayAlertDialog,
    view: View
) : ViewContainer(view) {
    val exSixMonthText: AppCompatTextView = view.findViewById(R.id.exSixMonthText)
    val legendLayout: LinearLayout = view.findViewById(R.id.legendLayout)

}
