/*
 * Shows a full-screen birthday picker that pairs a month calendar with a year list. onCreate lays
 * out the window, then initImpl finds the views, installs the calendar binders, sets a range of
 * about 101 years ending at the current month, and turns the constructor's day, month and year
 * strings into selectedDate. selectedDate is shared state: day cells and the year-list callback
 * write it, bindDate reads it to draw the highlight, and Continue passes it to itemClickCallback.
 * selectedyearPosition is worked out from the year label's text and tells the year list where to
 * scroll when it opens.
 */
package com.zalbelia.dev.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.view.CalendarView
import com.kizitonwose.calendar.view.MarginValues
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import com.zalbelia.dev.R
import com.zalbelia.dev.core.data.SharedPreferenceManager
import com.zalbelia.dev.interfaces.ItemClickCallback
import com.zalbelia.dev.utils.AppUtils
import java.time.DateTimeException
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Year
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.ArrayList
import java.util.Locale

class BirthdayAlertDialog(private val context: Context, day: String, month: String, year: String, private val itemClickCallback: ItemClickCallback<Any>) : Dialog(context), View.OnClickListener {
    /**
     * Assigned in initImpl; the day containers also call notifyCalendarChanged on it, so it must
     * be set before any day cell is bound.
     */
    lateinit var calenderview: CalendarView
    /**
     * Raw strings from the constructor; initImpl parses them into selectedDate and falls back when
     * they are partial or invalid.
     */
    var day = ""
    var month = ""
    var year = ""
    /**
     * Index into the year list, where 0 is the current year and each step is one year earlier;
     * onClick scrolls the list here when it opens.
     */
    private var selectedyearPosition = 0

    private var tvCancelBtn: AppCompatTextView? = null
    private var tvContinueBtn: AppCompatTextView? = null
    private var tvSelectedYear: AppCompatTextView? = null
    private var rvYearList: RecyclerView? = null
    private var ivClose: AppCompatImageView? = null

    /**
     * Null until setCategoryAdapter runs, so the month scroll listener reaches it through a safe
     * call.
     */
    var adapter: BirthdayYearListAdapter? = null

    /**
     * The date currently picked; null means no day is highlighted and Continue sends nothing.
     */
    var selectedDate: LocalDate? = null

    init {
        this.day = day
        this.month = month
        this.year = year
    }


    /**
     * initImpl must run before setViews, because setViews registers listeners on the views that
     * initImpl looks up; with those views still null, the safe calls would skip every listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_birthday_picker)

        val window: Window? = window
        window?.apply {
            setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }

        setCancelable(true)
        initImpl()
        setViews()
    }

    private fun setViews() {
        tvCancelBtn?.setOnClickListener(this)
        tvContinueBtn?.setOnClickListener(this)
        ivClose?.setOnClickListener(this)
        tvSelectedYear?.setOnClickListener(this)
    }

    private fun initImpl() {
        tvCancelBtn = findViewById(R.id.tvCancelBtn)
        tvContinueBtn = findViewById(R.id.tvContinueBtn)
        tvSelectedYear = findViewById(R.id.tvSelectedYear)
        rvYearList = findViewById(R.id.rvYearList)
        calenderview = findViewById(R.id.calenderview)
        ivClose = findViewById(R.id.ivClose)
        val clDialogBg : ConstraintLayout = findViewById(R.id.clDialogBg)
        // Theme choice: red drawables when AppUtils.isPLASelected is false, blue ones otherwise;
        // bindDate applies the same choice to the highlighted day.
        if (!AppUtils.isPLASelected(context)) {
            clDialogBg.setBackgroundResource(R.drawable.shape_red_transparen_cross)
            tvContinueBtn?.setBackgroundResource(R.drawable.shape_red_button_rounded)
        } else {
            clDialogBg.setBackgroundResource(R.drawable.shape_blue_transparen_cross)
            tvContinueBtn?.setBackgroundResource(R.drawable.shape_blue_button_rounded)
        }


            // Binders are installed before calenderview.setup below, so the first cells laid out
            // already use them.
            configureBinders(daysOfWeek(), context)


        val currentMonth = YearMonth.now()
        // In 2025, January 2025 minus 1200 months is January 1925 and the end is the current
        // month, so the range spans 101 calendar years, which matches the 101 entries of the year
        // list.
        val startMonth = YearMonth.of(currentMonth.year, 1).minusMonths(1200) // 100 years back
        val endMonth = currentMonth.plusMonths(0)
        calenderview.setup(startMonth, endMonth, DayOfWeek.SUNDAY)
        // Runs on each month change: it shows the month's year in the label, rebinds the selected
        // day, passes the year to the adapter, and recomputes selectedyearPosition.
        calenderview.monthScrollListener = { month: CalendarMonth? ->
            tvSelectedYear?.text = month?.yearMonth?.year.toString()
            if (selectedDate != null) {
                calenderview.notifyDateChanged(selectedDate!!)
            }

            var yearPos = Year.now().value
            adapter?.setSelectedYear(month?.yearMonth?.year!!)
            for(i in 0..100){
                // Counts back from the current year until it matches the label; with a current
                // year of 2025 and a label of 2020, the match comes at i = 5.
                if(yearPos == Integer.parseInt(tvSelectedYear?.text.toString().trim())){
                   selectedyearPosition = i
                    break
                }
                yearPos = yearPos - 1
            }


        }


        val horizontalMargin = AppUtils.dpToPx(5, context)
        val horizontalPadding = AppUtils.dpToPx(40, context)
        val verticalMargin = AppUtils.dpToPx(10, context)



        // Lets content draw into the 40dp side padding instead of being clipped at its edge.
        calenderview.clipToPadding = false
        calenderview.setPadding(horizontalPadding, 0, horizontalPadding, 0)

        calenderview.monthMargins = MarginValues(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)

        calenderview.setBackgroundColor(Color.WHITE)



        // All three parts present gives that exact date. A year after the current year gives
        // today. An impossible date such as 31/2, or a non-numeric part, gives January 1 of the
        // year, or today if the year is in the future. Only a year gives January 1 of it, and
        // nothing at all gives today.
        if (!AppUtils.isValueNull(this.day) && !AppUtils.isValueNull(this.month) && !AppUtils.isValueNull(this.year)) {
            try {
                selectedDate = LocalDate.of(this.year.toInt(), this.month.toInt(), this.day.toInt())
                // The date was built without error, but a year after the current one is replaced
                // by today.
                if(Integer.parseInt(this.year) > LocalDate.now().year){
                    selectedDate = LocalDate.now()
                }
            } catch (e: DateTimeException) {
                e.printStackTrace()
                if (!AppUtils.isValueNull(this.year)) {
                    if(Integer.parseInt(this.year) > LocalDate.now().year){
                        selectedDate = LocalDate.now()
                    }else{
                        selectedDate = LocalDate.of(this.year.toInt(), 1, 1)
                    }
                } else {
                    selectedDate = LocalDate.now()
                }
            }catch (e: NumberFormatException) {
                if (!AppUtils.isValueNull(this.year)) {
                    if(Integer.parseInt(this.year) > LocalDate.now().year){
                        selectedDate = LocalDate.now()
                    }else{
                        selectedDate = LocalDate.of(this.year.toInt(), 1, 1)
                    }
                } else {
                    selectedDate = LocalDate.now()
                }
            }
        }else if(!AppUtils.isValueNull(this.year)){
            if(Integer.parseInt(this.year) > LocalDate.now().year){
                selectedDate = LocalDate.now()
            }else{
                selectedDate = LocalDate.of(this.year.toInt(), 1, 1)
            }
        }else {
            selectedDate = LocalDate.now()
        }

        // Posted so the scroll runs after the calendar has been laid out.
        calenderview.post {
            if (selectedDate != null) {
                val month = YearMonth.of(selectedDate!!.year, selectedDate!!.month)
                calenderview.scrollToMonth(month)
                // Also notify change to update UI
                calenderview.notifyDateChanged(selectedDate!!)
            } else {
                calenderview.scrollToMonth(currentMonth)
                selectedDate = LocalDate.now()
                // Also notify change to update UI
                calenderview.notifyDateChanged(selectedDate!!)
            }
        }

        setRecyclerData()


    }

    /**
     * Builds 101 years in descending order with the current year at index 0, for example 2025,
     * 2024 down to 1925, the same indexing that selectedyearPosition uses.
     */
    fun setRecyclerData() {
        val currentYear = Year.now()
        val years = ArrayList<Int>()
        var yearValue = currentYear.value

        for (i in 0..100) {
            years.add(yearValue)
            yearValue -= 1
        }
        setCategoryAdapter(
            years
        )
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvCancelBtn -> {
                dismiss()
            }

            R.id.tvContinueBtn -> {
                 // The date goes out with position 0 only when one is picked; the dialog closes
                 // either way.
                 selectedDate?.let {
                     itemClickCallback.onItemClick(view,it,0)
                 }
                dismiss()
            }
            R.id.ivClose -> {
                dismiss()
            }
            // Toggles the year list; on opening it jumps to the row of the year now shown in the
            // label.
            R.id.tvSelectedYear -> {
               if(rvYearList?.visibility == View.VISIBLE){
                   rvYearList?.visibility = View.GONE
               }else{
                   rvYearList?.visibility = View.VISIBLE
                   Log.d("TAG", "selectedyearPosition====>$selectedyearPosition")
                   rvYearList?.scrollToPosition(selectedyearPosition)
               }
            }
        }

    }

    private fun configureBinders(daysOfWeek: List<DayOfWeek>, context: Context) {
        calenderview.dayBinder = object : MonthDayBinder<BirthdayAlertDialogDayViewContainer> {

            override fun create(view: View): BirthdayAlertDialogDayViewContainer {
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                view.layoutParams = layoutParams
                return BirthdayAlertDialogDayViewContainer(this@BirthdayAlertDialog, view)
            }

            // Stores the CalendarDay on the container so its click handler knows which date was
            // tapped. Days outside the month are INVISIBLE rather than GONE, so they keep their
            // grid space.
            override fun bind(container: BirthdayAlertDialogDayViewContainer, data: CalendarDay) {
                val textView = container.exSixDayText
                container.day = data

                if (data.position == DayPosition.MonthDate) {
                    textView.text = data.date.dayOfMonth.toString()
                    textView.visibility = View.VISIBLE
                    bindDate(data.date, textView, data.position == DayPosition.MonthDate)
                } else {
                    textView.visibility = View.INVISIBLE
                }
            }
        }

        calenderview.monthHeaderBinder = object : MonthHeaderFooterBinder<BirthdayAlertDialogMonthViewContainer> {

            override fun create(view: View) = BirthdayAlertDialogMonthViewContainer(this@BirthdayAlertDialog, view)

            override fun bind(container: BirthdayAlertDialogMonthViewContainer, data: CalendarMonth) {
                // Language code from preferences, defaulting to "EN"; it serves as the locale for
                // month and weekday names.
                val userLanguage = SharedPreferenceManager.getInstance().getString(context, "user_language_code", "EN")

                val monthDisplayName = data.yearMonth.month.getDisplayName(TextStyle.FULL, Locale(userLanguage)).toString()
                // Normalises case, so "JANUARY" or "january" both become "January".
                val formattedMonthName = monthDisplayName.substring(0, 1).uppercase() + monthDisplayName.substring(1).lowercase()
                container.exSixMonthText.text = formattedMonthName
                // The tag marks a legend that has already been filled. Weekday names do not change
                // from month to month, so each header view fills its legend only once, mapping
                // each child by index to daysOfWeek.
                if (container.legendLayout.tag == null) {
                    container.legendLayout.tag = data.yearMonth
                    container.legendLayout.children.map { it as AppCompatTextView }.forEachIndexed { index, tv ->
                        val dayOfWeek = daysOfWeek[index]
                        val title = dayOfWeek.getDisplayName(TextStyle.SHORT, Locale(userLanguage)).uppercase(Locale.ROOT)
                        tv.text = title.substring(0, 1).uppercase() + title.substring(1).lowercase()
                    }
                }
            }
        }
    }

    /**
     * Highlights the cell whose date equals selectedDate with white text on the theme's rounded
     * drawable; every other cell gets black text on a bordered background.
     */
    private fun bindDate(date: LocalDate, textView: TextView, isSelectable: Boolean) {
        if (isSelectable) {
            if (selectedDate == date) {
                if (!AppUtils.isPLASelected(context)) {
                    textView.setTextColor(Color.WHITE)
                    textView.background = ContextCompat.getDrawable(context, R.drawable.shape_red_button_rounded)
                } else {
                    textView.setTextColor(Color.WHITE)
                    textView.background = ContextCompat.getDrawable(context, R.drawable.shape_blue_button_rounded)
                }
            } else {
                textView.setTextColor(Color.BLACK)
                textView.background = ContextCompat.getDrawable(context, R.drawable.shape_border_date_calender)
            }
        } else {
            textView.setTextColor(Color.BLACK)
            textView.background = ContextCompat.getDrawable(context, R.drawable.shape_border_date_calender)
        }
    }


    /**
     * The callback's position argument carries the tapped year. It hides the list, shows that year
     * in the label and rebinds the calendar. If the tapped year is the current year, selectedDate
     * becomes today. If adapter.selectedYear is null or differs from the tapped year, selectedDate
     * is cleared and the calendar moves to January of that year.
     */
    private fun setCategoryAdapter(yearData: ArrayList<Int>) {
        adapter = BirthdayYearListAdapter(yearData) { view: View?, position: Int?, type: Int? ->
            rvYearList?.visibility = View.GONE
            tvSelectedYear?.text = position.toString()
            calenderview.notifyCalendarChanged()

          if(adapter?.selectedYear != null){
              if (YearMonth.now().year == position) {
                  selectedDate = LocalDate.now()
                  // Month.minus(1) wraps within the year, so January gives December of the same
                  // year. For today in March 2025, the calendar first scrolls to February 2025,
                  // then the posted scroll lands on March 2025.
                  var month: YearMonth? = YearMonth.of(position!!, selectedDate?.month?.minus(1))
                  calenderview.scrollToMonth(month!!)
                  calenderview.post {
                      month = YearMonth.of(selectedDate?.year!!, selectedDate?.month)
                      calenderview.scrollToMonth(month!!)
                  }

              }else if(!adapter?.selectedYear!!.equals(position)){

                  if (YearMonth.now().year == position) {
                      selectedDate = LocalDate.now()
                      val month: YearMonth? = YearMonth.of(selectedDate?.year!!, selectedDate?.month)
                      calenderview.scrollToMonth(month!!)
                  }else{
                      selectedDate = null
                      val month: YearMonth? = YearMonth.of(position!!, 1)
                      calenderview.scrollToMonth(month!!)
                  }

              }

          }else{
              selectedDate = null
              val month: YearMonth? = YearMonth.of(position!!, 1)
              calenderview.scrollToMonth(month!!)
          }
        }
        // The list starts hidden. The initial index comes from whatever year the label shows at
        // this point; with no match within 101 years, selectedyearPosition keeps its previous
        // value.
        rvYearList?.adapter = adapter
        rvYearList?.visibility = View.GONE
        var yearPos = Year.now().value
        for(i in 0..100){
            if(yearPos == Integer.parseInt(tvSelectedYear?.text.toString().trim())){
                selectedyearPosition = i
                break
            }
            yearPos = yearPos - 1
        }
    }


}
