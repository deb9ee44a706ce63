/*
 * Shows a bottom sheet for a daily routine with a description, a 24-hour time picker, and day and
 * activity dropdowns, and forwards the four values to the host activity. onAttach captures the
 * host as the listener. onCreateView binds the views, fills both dropdowns from string resources
 * with the first entry preselected, and copies picker changes into the time field. onClick
 * validates the input and calls back. onTimeSet turns a 24-hour time into 12-hour text with AM or
 * PM.
 */
package app.planner;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnezo.inspireethiopia.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class RoutinePlanSheet extends BottomSheetDialogFragment implements View.OnClickListener, TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener {

    /**
     * The host activity, cast in onAttach; attaching to a host without the interface throws
     * ClassCastException.
     */
    public RoutinePlanListener listener;
    public TimePicker timePicker;
    public Button submitButton;

    public AutoCompleteTextView daySpinner;
    public ArrayAdapter<String> dayAdapter;
    public AutoCompleteTextView activitySpinner;
    public ArrayAdapter<String> activityAdapter;

    public EditText descriptionInput;
    /**
     * Text field holding the chosen time; the picker listener and onTimeSet write it, and the
     * submit check reads it.
     */
    public EditText timeInput;

    public interface RoutinePlanListener {
        void onButtonClicked(String descriptio,String time,String day,String activity);
    }

    @Override
    public void onAttach(@NonNull Context context) {

        super.onAttach(context);

        try{
            listener = (RoutinePlanListener) context;
        } catch (ClassCastException e){
            throw new ClassCastException(context.toString()
            + " must implement BottomSheetListener");
        }
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.button){
            // check the input
            if (TextUtils.isEmpty(descriptionInput.getText().toString())||TextUtils.isEmpty(timeInput.getText().toString())||TextUtils.isEmpty(daySpinner.getText().toString())){
                // Reached when the description, time or day text is empty; the activity text is
                // not checked but is still passed on.
                Toast.makeText(getContext(), getContext().getString(R.string.Please_Fill_Correctly), Toast.LENGTH_SHORT).show();

            }else{
                // Values go in the interface's order: description, time, day, activity.
                listener.onButtonClicked(descriptionInput.getText().toString(),timeInput.getText().toString(),daySpinner.getText().toString(),activitySpinner.getText().toString());
            }


        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.daily_routin_plan_bottom_sheet,viewGroup,false);

        descriptionInput = view.findViewById(R.id.new_habit_description);
        timePicker = view.findViewById(R.id.time_picker);

        submitButton = view.findViewById(R.id.button);

        timePicker.setIs24HourView(true);
        // The callback reads timeInput only when the time changes, and by then the assignment
        // below has run.
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hour, int min) {

                // Hour and minute are joined without padding, so 9:05 appears as "9 : 5".
                timeInput.setText(hour+" : "+min);
            }
        });

        timeInput = view.findViewById(R.id.routin_time);

        // start the day spinner codes
        String[] days = {getString(R.string.Monday),getString(R.string.Tusday),getString(R.string.Wensday),getString(R.string.Thursday),getString(R.string.Friday),getString(R.string.Saturday),getString(R.string.Sunday)};

        daySpinner = view.findViewById(R.id.date_spinner_value);
        dayAdapter = new ArrayAdapter<String>(getContext(), R.layout.drop_down_text_style, days );

        daySpinner.setAdapter(dayAdapter);

        // Passing false sets the text without running the filter, so the dropdown list is not
        // narrowed to the chosen day.
        daySpinner.setText(dayAdapter.getItem(0),false);


        // the recomanded activity spinner
        String[] recomandedActivity = {getString(R.string.Exercise),getString(R.string.Reading),getString(R.string.Walking),getString(R.string.Running),getString(R.string.Playing),getString(R.string.Wakeup),getString(R.string.Workout)};

        activitySpinner = view.findViewById(R.id.recomanded_spinner_value);
        activityAdapter = new ArrayAdapter<String>(getContext(), R.layout.drop_down_text_style, recomandedActivity );

        activitySpinner.setAdapter(activityAdapter);

        // The first recommended activity is preselected the same way.
        activitySpinner.setText(activityAdapter.getItem(0),false);
        // The sheet is shown again from the same instance: a restored text would filter each list
        // down to the last choice, so both dropdowns keep the start set here.
        daySpinner.setSaveEnabled(false);
        activitySpinner.setSaveEnabled(false);
        //end recomanded spinner


        submitButton.setOnClickListener(this);

        return view;
    }

    // The time picker overides
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

        timeInput.setText("Hour: " + hourOfDay + " Minute: " + minute);
        String time;
        String format;
        // Hour 0 becomes 12 AM, 12 stays 12 PM, 13 to 23 lose 12 and become PM, and 1 to 11 stay
        // AM; e.g. 15:30 gives "3:30 PM" and 0:05 gives "12:05 AM".
        if (hourOfDay == 0) {
            hourOfDay += 12;
            format = "AM";
        } else if (hourOfDay == 12) {
            format = "PM";
        } else if (hourOfDay > 12) {
            hourOfDay -= 12;
            format = "PM";
        } else {
            format = "AM";
        }
        //If minute is less than 10, then the time 7:9 will be written as 7:09
        if (minute < 10)
            time = hourOfDay + ":0" + minute + " " + format;
        else
            time = hourOfDay + ":" + minute + " " + format;

        timeInput.setText(time);
    }

    //end of time picker overides

}
