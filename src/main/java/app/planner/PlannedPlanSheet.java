/*
 * Shows a bottom sheet for a planned activity, with a heading taken from the host activity's
 * intent, and forwards the entered title and description to the host once both are filled.
 * onAttach captures the host as the listener, onCreateView binds the views and registers the sheet
 * on the start button, and onClick validates the input before calling back.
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnezo.inspireethiopia.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Passes the entered title and description to the PlannedPlanListener
 * title : The planned activity title for exp: i planed to study english
 * description : why did i plaan to study English? exp: to get hobe job
 */
public class PlannedPlanSheet extends BottomSheetDialogFragment implements View.OnClickListener, TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener {

    /**
     * The host activity, cast in onAttach; a host without the interface fails with
     * ClassCastException when the sheet attaches.
     */
    public PlannedPlanListener listener;
    public Button startButton;

    public TextInputEditText titleInput;

    public EditText descriptionInput;

    public interface PlannedPlanListener {
        void onButtonClicked(String descriptio,String title);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try{
            listener = (PlannedPlanListener) context;
        } catch (ClassCastException e){
            throw new ClassCastException(context.toString()
                    + " must implement BottomSheetListener");
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks from any view other than the start button are ignored.
        if (view.getId() == R.id.start_now_plan_btn) {
            // check the input
            if (TextUtils.isEmpty(descriptionInput.getText().toString())||TextUtils.isEmpty(titleInput.getText().toString())){
                // Shown when either field has zero length; text made only of spaces counts as
                // filled.
                Toast.makeText(getContext(), getContext().getString(R.string.Please_Fill_Correctly), Toast.LENGTH_SHORT).show();
            }else{
                // Argument order follows the interface: the description first, then the title.
                listener.onButtonClicked(descriptionInput.getText().toString(),titleInput.getText().toString());
            }
        }
    }


    //get the view to the screen
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflated with attachToRoot false so that the fragment can attach the view itself.
        View view = layoutInflater.inflate(R.layout.planned_routin_plan_bottom_sheet,viewGroup,false);

        startButton = view.findViewById(R.id.start_now_plan_btn);

        // the fillers
        descriptionInput = view.findViewById(R.id.plan_description_value);
        titleInput = view.findViewById(R.id.plan_title_value);


        TextView viewTitle = view.findViewById(R.id.textView3);


        // The plan_type extra of the intent that started the host activity fills the heading, e.g.
        // "Weekly" gives "My  Weekly Plan" with two spaces; a missing extra yields null, which
        // prints as "My  null Plan".
        viewTitle.setText("My  "+getActivity().getIntent().getStringExtra("plan_type")+" Plan");

        // The sheet itself receives the start button's clicks in onClick.
        startButton.setOnClickListener(this);

        return view;
    }

    // The time picker overides
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

    }

    //end of time picker overides
}
