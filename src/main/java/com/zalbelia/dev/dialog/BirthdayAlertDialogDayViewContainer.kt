/*
 * Holds one day cell of the birthday calendar. The day binder stores the bound CalendarDay in day.
 * Tapping a cell of the shown month writes its date into the dialog's selectedDate and rebinds the
 * whole calendar, so bindDate moves the highlight.
 */
package com.zalbelia.dev.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.ViewContainer
import com.zalbelia.dev.R

class BirthdayAlertDialogDayViewContainer(
    val dialog: BirthdayAlertDialog, view: View
) : ViewContainer(view) {

    lateinit var day: CalendarDay
    val exSixDayText: AppCompatTextView = view.findViewById(R.id.exSixDayText)

    init {
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (day.position == DayPosition.MonthDate) {
                    dialog.selectedDate = day.date
                    dialog.calenderview.notifyCalendarChanged()
                }
            }
        })
    }
}
