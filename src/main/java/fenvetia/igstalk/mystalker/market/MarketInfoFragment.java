/*
 * Displays one carousel page made of an image, a title and a description. newInstance puts the
 * three values into the argument bundle, onCreate copies them into fields, and onViewCreated binds
 * them to the views of the inflated layout. Because the values live in the arguments, the system
 * can rebuild the fragment with the same content after recreating it. Instances are meant to come
 * from newInstance; without arguments, imageRes stays 0 and both texts stay null.
 */
package fenvetia.igstalk.mystalker.market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import fenvetia.igstalk.mystalker.R;

public class MarketInfoFragment extends Fragment 
{
    public static final String BUNDLE_TITLE = "title";
    public static final String BUNDLE_DESCRIPTION = "description";
    public static final String BUNDLE_IMAGE = "image";

    @DrawableRes
    public int imageRes;

    @Nullable
    public String title;

    @Nullable
    public String description;

    /**
     * A null title or description is stored as-is and later shows as empty text, because TextView
     * treats null as an empty string.
     */
    public static MarketInfoFragment newInstance(@DrawableRes int imageRes, String title, String description) {
        MarketInfoFragment fragment = new MarketInfoFragment();

        final Bundle arguments = new Bundle();
        arguments.putInt(BUNDLE_IMAGE, imageRes);
        arguments.putString(BUNDLE_TITLE, title);
        arguments.putString(BUNDLE_DESCRIPTION, description);

        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        final Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 when the image key is missing from the bundle.
            imageRes = arguments.getInt(BUNDLE_IMAGE);
            title = arguments.getString(BUNDLE_TITLE);
            description = arguments.getString(BUNDLE_DESCRIPTION);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // The fragment manager attaches the returned view itself
        return inflater.inflate(R.layout.fragment_market_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        final ImageView imageView = view.findViewById(R.id.imageView);
        final TextView titleView = view.findViewById(R.id.textViewTitle);
        final TextView descriptionView = view.findViewById(R.id.textViewDescription);

        // The fields are read here rather than in onCreateView, so the view is fully inflated and
        // every lookup above has found its target.
        imageView.setImageResource(imageRes);
        titleView.setText(title);
        descriptionView.setText(description);
    }
}
