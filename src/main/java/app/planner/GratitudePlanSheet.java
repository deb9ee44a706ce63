/*
 * Shows a bottom sheet with name and description fields and a banner image, and hands both texts
 * to the host activity once each is non-empty. onAttach takes the host as the listener,
 * onCreateView binds the views and makes the sheet its own click handler, and onClick validates
 * the input and then forwards it.
 */
package app.planner;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.welnezo.inspireethiopia.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class GratitudePlanSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * The host activity, cast in onAttach; a host that does not implement the interface makes
     * attaching throw ClassCastException.
     */
    public GratitudePlanListener listener;

    public EditText nameInput;
    public EditText descriptionInput;
    public Button submitButton;
    public ImageView imageView;

    public interface GratitudePlanListener {
        void onButtonClicked(String description,String title);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try{
            listener = (GratitudePlanListener) context;
        } catch (ClassCastException e){
            throw new ClassCastException(context.toString()
            + " must implement BottomSheetListener");
        }

    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.button){

            // TextUtils.isEmpty checks only for zero length, so text made only of spaces passes.
            if (TextUtils.isEmpty(nameInput.getText().toString())||TextUtils.isEmpty(descriptionInput.getText().toString())){
                Toast.makeText(getContext(), getContext().getString(R.string.Please_Fill_Correctly), Toast.LENGTH_SHORT).show();

            }else{
                // The description goes first and the name second, matching the listener's
                // description and title parameters.
                listener.onButtonClicked(descriptionInput.getText().toString(),nameInput.getText().toString());
            }

        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // attachToRoot is false because the fragment adds the returned view to its container
        // itself.
        View view = layoutInflater.inflate(R.layout.daily_gradtitude_plan_bottom_sheet,viewGroup,false);

        descriptionInput=view.findViewById(R.id.gradtitude_descr);
        nameInput=view.findViewById(R.id.gradtitude_name);
        submitButton=view.findViewById(R.id.button);
        imageView=view.findViewById(R.id.imageView11);


        // load the image from its url into the image view
        Glide.with(getContext()).load("https://media.example/banner.jpg").into(imageView);


        // The fields that onClick reads are set just above, so clicks can only arrive after they
        // exist.
        submitButton.setOnClickListener(this);

        return view;
    }
}
