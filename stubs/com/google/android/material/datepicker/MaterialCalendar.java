// Stand-in for Material Components (an AAR-only library): the calendar view of the date picker, named by CalendarStyles only as a class literal.
package com.google.android.material.datepicker;

public class MaterialCalendar {
}
