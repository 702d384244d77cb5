/*
 * Supplies the market carousel pages. The constructor builds a fixed list of three scenes, each an
 * icon plus a title and description read from string resources. Each position becomes a
 * MarketInfoFragment built from the scene at that index, and the item count is the list size,
 * which keeps every position in range.
 */
package app.market.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import fenvetia.igstalk.mystalker.R;
import fenvetia.igstalk.mystalker.market.MarketInfoFragment;

public class ScenePagerAdapter extends FragmentStateAdapter {

    /**
     * List order is page order; adding an entry here adds a page with no other change.
     */
    public final List<SceneItem> sceneItems = new ArrayList<>();

    public ScenePagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        sceneItems.add(new SceneItem(R.drawable.ic_hacker, fragmentActivity.getString(R.string.market_scene_title1), fragmentActivity.getString(R.string.market_scene_description1)));
        sceneItems.add(new SceneItem(R.drawable.ic_eye, fragmentActivity.getString(R.string.market_scene_title2), fragmentActivity.getString(R.string.market_scene_description2)));
        sceneItems.add(new SceneItem(R.drawable.ic_invisible_person_of_clothes, fragmentActivity.getString(R.string.market_scene_title3), fragmentActivity.getString(R.string.market_scene_description3)));
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // position runs from 0 to getItemCount() - 1, so get stays within bounds.
        SceneItem sceneItem = sceneItems.get(position);
        return MarketInfoFragment.newInstance(sceneItem.imageResId, sceneItem.title, sceneItem.description);
    }

    @Override
    public int getItemCount() {
        return sceneItems.size();
    }
}
