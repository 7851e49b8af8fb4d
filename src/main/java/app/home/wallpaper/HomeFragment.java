/*
 * Builds the home screen: a two-column grid of wallpaper thumbnails drawn from bundled drawable
 * resources. onCreateView inflates the layout, fills imageIds in a fixed order, and hands that
 * list to a MixedWallpaperAdapter. A GridLayoutManager then asks the adapter for each position's
 * view type to decide whether the item fills the whole row or one column. The layout manager, a
 * shared item decoration and the adapter are attached to the RecyclerView only when the list is
 * non-empty. Menu selections are passed straight to the base Fragment.
 */
package app.home.wallpaper;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasavia.hdwalls.wallpapers.hd.backgrounds.R;
import com.quasavia.hdwalls.wallpapers.hd.backgrounds.activities.WallpaperDetailActivity;

import app.wallpaper.adapter.MixedWallpaperAdapter;

import java.util.ArrayList;

/**
 * Uses the framework android.app.Fragment, so getActivity() returns a plain Activity, and the
 * adapter and layout manager are built from that context.
 */
public class HomeFragment extends Fragment {


    /**
     * Set in onCreateView from the freshly inflated root, so it is null until the view has been
     * created and points at the newest view after any recreation.
     */
    public RecyclerView recyclerView;
    /**
     * Raw list of autoboxed drawable resource ids. The adapter receives this same reference, so
     * list order is the order of items in the grid.
     */
    public ArrayList imageIds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching it here as well would give the view two parents.
        View root = inflater.inflate(R.layout.fragment_home, container, false);



        try {
            getActivity().getIntent().getExtras().getInt("val");
        }catch (Exception e){
            // the extra is optional
        }
        // Looked up in the inflated root rather than the Activity, because the fragment's view is
        // not yet part of the Activity's hierarchy while onCreateView runs.
        recyclerView = root.findViewById(R.id.recyclerView);

        // A new list is made on every view creation, so a recreated view rebuilds the full set
        // instead of adding a second copy to an old one.
        imageIds = new ArrayList();

        // Adapter position 0 maps to the first id added here. Moving, inserting or removing a line
        // shifts every later item's position and therefore its place in the grid.
        imageIds.add(R.drawable.img211);
        imageIds.add(R.drawable.img212);
        imageIds.add(R.drawable.img213);
        imageIds.add(R.drawable.img214);
        imageIds.add(R.drawable.img215);
        imageIds.add(R.drawable.img216);
        imageIds.add(R.drawable.img217);
        imageIds.add(R.drawable.img218);
        imageIds.add(R.drawable.img219);
        imageIds.add(R.drawable.img220);
        imageIds.add(R.drawable.img221);
        imageIds.add(R.drawable.img222);
        imageIds.add(R.drawable.img223);
        imageIds.add(R.drawable.img224);
        imageIds.add(R.drawable.img225);
        imageIds.add(R.drawable.img226);
        imageIds.add(R.drawable.img227);
        imageIds.add(R.drawable.img228);
        imageIds.add(R.drawable.img229);
        imageIds.add(R.drawable.img230);
        imageIds.add(R.drawable.img231);
        imageIds.add(R.drawable.img232);
        imageIds.add(R.drawable.img233);
        imageIds.add(R.drawable.img234);
        imageIds.add(R.drawable.img235);
        imageIds.add(R.drawable.img236);
        imageIds.add(R.drawable.img237);
        imageIds.add(R.drawable.img238);
        imageIds.add(R.drawable.img239);
        imageIds.add(R.drawable.img240);
        imageIds.add(R.drawable.img241);
        imageIds.add(R.drawable.img242);
        imageIds.add(R.drawable.img243);
        imageIds.add(R.drawable.img244);
        imageIds.add(R.drawable.img245);
        imageIds.add(R.drawable.img246);
        imageIds.add(R.drawable.img247);
        imageIds.add(R.drawable.img248);
        imageIds.add(R.drawable.img249);
        imageIds.add(R.drawable.img250);
        imageIds.add(R.drawable.img251);
        imageIds.add(R.drawable.img252);
        imageIds.add(R.drawable.img253);
        imageIds.add(R.drawable.img254);
        imageIds.add(R.drawable.img255);
        imageIds.add(R.drawable.img256);
        imageIds.add(R.drawable.img257);
        imageIds.add(R.drawable.img258);
        imageIds.add(R.drawable.img259);
        imageIds.add(R.drawable.img260);
        imageIds.add(R.drawable.img261);
        imageIds.add(R.drawable.img262);
        imageIds.add(R.drawable.img263);
        imageIds.add(R.drawable.img264);
        imageIds.add(R.drawable.img265);
        imageIds.add(R.drawable.img266);
        imageIds.add(R.drawable.img267);
        imageIds.add(R.drawable.img268);
        imageIds.add(R.drawable.img269);
        imageIds.add(R.drawable.img270);
        imageIds.add(R.drawable.img271);
        imageIds.add(R.drawable.img272);
        imageIds.add(R.drawable.img273);
        imageIds.add(R.drawable.img274);
        imageIds.add(R.drawable.img275);
        // This run of ids comes after the earlier run, so these items appear further down the grid
        // than their numbers alone would suggest.
        imageIds.add(R.drawable.img201);
        imageIds.add(R.drawable.img202);
        imageIds.add(R.drawable.img203);
        imageIds.add(R.drawable.img204);
        imageIds.add(R.drawable.img205);
        imageIds.add(R.drawable.img206);
        imageIds.add(R.drawable.img207);
        imageIds.add(R.drawable.img209);
        imageIds.add(R.drawable.img210);

        // The low-numbered ids are added only after both earlier runs, so they appear below them
        // in the grid.
        imageIds.add(R.drawable.img1);
        imageIds.add(R.drawable.img2);
        imageIds.add(R.drawable.img3);
        imageIds.add(R.drawable.img4);
        imageIds.add(R.drawable.img5);
        imageIds.add(R.drawable.img6);
        imageIds.add(R.drawable.img7);
        imageIds.add(R.drawable.img9);
        imageIds.add(R.drawable.img10);
        imageIds.add(R.drawable.img11);
        imageIds.add(R.drawable.img12);
        imageIds.add(R.drawable.img13);
        imageIds.add(R.drawable.img14);
        imageIds.add(R.drawable.img15);
        imageIds.add(R.drawable.img16);
        imageIds.add(R.drawable.img17);
        imageIds.add(R.drawable.img18);
        imageIds.add(R.drawable.img19);
        imageIds.add(R.drawable.img20);
        imageIds.add(R.drawable.img21);
        imageIds.add(R.drawable.img22);
        imageIds.add(R.drawable.img23);
        imageIds.add(R.drawable.img24);
        imageIds.add(R.drawable.img25);
        imageIds.add(R.drawable.img26);
        imageIds.add(R.drawable.img27);
        imageIds.add(R.drawable.img28);
        imageIds.add(R.drawable.img29);
        imageIds.add(R.drawable.img30);
        imageIds.add(R.drawable.img31);
        imageIds.add(R.drawable.img32);
        imageIds.add(R.drawable.img33);
        imageIds.add(R.drawable.img34);
        imageIds.add(R.drawable.img35);
        imageIds.add(R.drawable.img36);
        imageIds.add(R.drawable.img37);
        imageIds.add(R.drawable.img38);
        imageIds.add(R.drawable.img39);
        imageIds.add(R.drawable.img40);
        imageIds.add(R.drawable.img41);
        imageIds.add(R.drawable.img42);
        imageIds.add(R.drawable.img43);
        imageIds.add(R.drawable.img44);
        imageIds.add(R.drawable.img45);
        imageIds.add(R.drawable.img46);
        imageIds.add(R.drawable.img47);
        imageIds.add(R.drawable.img48);
        imageIds.add(R.drawable.img49);
        imageIds.add(R.drawable.img50);
        imageIds.add(R.drawable.img51);
        imageIds.add(R.drawable.img52);
        imageIds.add(R.drawable.img53);
        imageIds.add(R.drawable.img54);
        imageIds.add(R.drawable.img55);
        imageIds.add(R.drawable.img56);
        imageIds.add(R.drawable.img57);
        imageIds.add(R.drawable.img58);
        imageIds.add(R.drawable.img59);
        imageIds.add(R.drawable.img60);
        imageIds.add(R.drawable.img61);
        imageIds.add(R.drawable.img62);
        imageIds.add(R.drawable.img63);
        imageIds.add(R.drawable.img64);
        imageIds.add(R.drawable.img65);
        imageIds.add(R.drawable.img66);
        imageIds.add(R.drawable.img67);
        imageIds.add(R.drawable.img68);
        imageIds.add(R.drawable.img69);
        imageIds.add(R.drawable.img70);
        imageIds.add(R.drawable.img71);
        imageIds.add(R.drawable.img72);
        imageIds.add(R.drawable.img73);
        imageIds.add(R.drawable.img74);
        imageIds.add(R.drawable.img75);
        imageIds.add(R.drawable.img76);
        imageIds.add(R.drawable.img77);
        imageIds.add(R.drawable.img78);
        imageIds.add(R.drawable.img79);
        imageIds.add(R.drawable.img80);
        imageIds.add(R.drawable.img81);
        imageIds.add(R.drawable.img82);
        imageIds.add(R.drawable.img83);
        imageIds.add(R.drawable.img84);
        imageIds.add(R.drawable.img85);
        imageIds.add(R.drawable.img86);
        imageIds.add(R.drawable.img87);
        imageIds.add(R.drawable.img88);
        imageIds.add(R.drawable.img89);
        imageIds.add(R.drawable.img90);

        imageIds.add(R.drawable.img91);
        imageIds.add(R.drawable.img92);
        imageIds.add(R.drawable.img93);
        imageIds.add(R.drawable.img94);
        imageIds.add(R.drawable.img95);
        imageIds.add(R.drawable.img96);
        imageIds.add(R.drawable.img97);
        imageIds.add(R.drawable.img98);
        imageIds.add(R.drawable.img99);
        imageIds.add(R.drawable.img100);
        imageIds.add(R.drawable.img101);
        imageIds.add(R.drawable.img102);
        imageIds.add(R.drawable.img103);
        imageIds.add(R.drawable.img104);
        imageIds.add(R.drawable.img105);
        imageIds.add(R.drawable.img106);
        imageIds.add(R.drawable.img107);
        imageIds.add(R.drawable.img108);
        imageIds.add(R.drawable.img109);

        imageIds.add(R.drawable.img110);
        imageIds.add(R.drawable.img111);
        imageIds.add(R.drawable.img112);
        imageIds.add(R.drawable.img113);
        imageIds.add(R.drawable.img114);
        imageIds.add(R.drawable.img115);
        imageIds.add(R.drawable.img116);
        imageIds.add(R.drawable.img117);
        imageIds.add(R.drawable.img118);
        imageIds.add(R.drawable.img119);
        imageIds.add(R.drawable.img120);
        imageIds.add(R.drawable.img121);
        imageIds.add(R.drawable.img122);
        imageIds.add(R.drawable.img123);
        imageIds.add(R.drawable.img124);
        imageIds.add(R.drawable.img125);
        imageIds.add(R.drawable.img126);
        imageIds.add(R.drawable.img127);
        imageIds.add(R.drawable.img128);
        imageIds.add(R.drawable.img129);
        imageIds.add(R.drawable.img130);
        imageIds.add(R.drawable.img131);
        imageIds.add(R.drawable.img132);
        imageIds.add(R.drawable.img133);
        imageIds.add(R.drawable.img134);
        imageIds.add(R.drawable.img135);
        imageIds.add(R.drawable.img136);
        imageIds.add(R.drawable.img137);
        imageIds.add(R.drawable.img138);
        imageIds.add(R.drawable.img139);
        imageIds.add(R.drawable.img140);
        imageIds.add(R.drawable.img141);
        imageIds.add(R.drawable.img142);
        imageIds.add(R.drawable.img143);
        imageIds.add(R.drawable.img144);
        imageIds.add(R.drawable.img145);
        imageIds.add(R.drawable.img146);
        imageIds.add(R.drawable.img147);
        imageIds.add(R.drawable.img148);
        imageIds.add(R.drawable.img149);
        imageIds.add(R.drawable.img150);
        imageIds.add(R.drawable.img151);
        imageIds.add(R.drawable.img152);
        imageIds.add(R.drawable.img153);
        imageIds.add(R.drawable.img154);
        imageIds.add(R.drawable.img155);
        imageIds.add(R.drawable.img156);
        imageIds.add(R.drawable.img157);
        imageIds.add(R.drawable.img158);
        imageIds.add(R.drawable.img159);
        imageIds.add(R.drawable.img160);
        imageIds.add(R.drawable.img161);
        imageIds.add(R.drawable.img162);
        imageIds.add(R.drawable.img163);
        imageIds.add(R.drawable.img164);
        imageIds.add(R.drawable.img165);
        imageIds.add(R.drawable.img166);
        imageIds.add(R.drawable.img167);
        imageIds.add(R.drawable.img168);
        imageIds.add(R.drawable.img169);
        imageIds.add(R.drawable.img170);
        imageIds.add(R.drawable.img171);
        imageIds.add(R.drawable.img172);
        imageIds.add(R.drawable.img173);
        imageIds.add(R.drawable.img174);
        imageIds.add(R.drawable.img175);
        imageIds.add(R.drawable.img176);
        imageIds.add(R.drawable.img177);
        imageIds.add(R.drawable.img178);
        imageIds.add(R.drawable.img179);
        imageIds.add(R.drawable.img180);
        imageIds.add(R.drawable.img181);
        imageIds.add(R.drawable.img182);


        imageIds.add(R.drawable.img183);
        imageIds.add(R.drawable.img184);
        imageIds.add(R.drawable.img185);
        imageIds.add(R.drawable.img186);
        imageIds.add(R.drawable.img187);
        imageIds.add(R.drawable.img188);
        imageIds.add(R.drawable.img189);
        imageIds.add(R.drawable.img190);
        imageIds.add(R.drawable.img191);
        imageIds.add(R.drawable.img192);
        imageIds.add(R.drawable.img193);
        imageIds.add(R.drawable.img194);
        imageIds.add(R.drawable.img195);
        imageIds.add(R.drawable.img196);
        imageIds.add(R.drawable.img197);
        imageIds.add(R.drawable.img198);
        imageIds.add(R.drawable.img199);
        imageIds.add(R.drawable.img200);



        // Declared final so the anonymous SpanSizeLookup below can capture it and ask it for each
        // position's view type.
        final MixedWallpaperAdapter adapter = new MixedWallpaperAdapter(getActivity(), imageIds);
        // Two spans, vertical scrolling, not reversed: items fill left to right, then top to
        // bottom, and getSpanCount() returns 2.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);


        // When the list is empty, the RecyclerView gets no layout manager, decoration or adapter,
        // so it lays out nothing and shows an empty area.
        if(imageIds.size() > 0) {
            // view type 0 spans the whole row, view type 1 a single column
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup(){
                    @Override
                    public int getSpanSize(int position) {
                        // Worked example: a type-0 item gets getSpanCount(), which is 2, so it
                        // takes a row by itself. Two type-1 items in a row get 1 each and sit side
                        // by side. A single type-1 item followed by a type-0 item leaves its row's
                        // second column empty.
                        switch (adapter.getItemViewType(position)) {
                            case 0:
                                // Reads the span count from the layout manager instead of writing
                                // 2 here, so a change to the column count in the constructor
                                // carries through to full-width items.
                                return layoutManager.getSpanCount();
                            case 1:
                                return 1;
                            default:
                                return -1;
                        }
                    }
                });

            // The layout manager is set before the adapter, so the span lookup is already in place
            // when the adapter's items are first laid out.
            recyclerView.setLayoutManager(layoutManager);
            // The decoration object is a static field read from WallpaperDetailActivity, so this
            // grid and anything else using that field share one instance and its spacing rules.
            recyclerView.addItemDecoration(WallpaperDetailActivity.itemDecoration);
            // Setting the adapter starts layout. From here on, getSpanSize is called for each
            // visible position through adapter.getItemViewType.
            recyclerView.setAdapter(adapter);
        }



        return root;
    }



    /**
     * The switch below has no case of its own, so every menu item, whatever its id, is handed to
     * the base Fragment's handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            default:
                break;
        }

        // The result comes entirely from the base Fragment, so this fragment never marks a menu
        // selection as handled on its own.
        return super.onOptionsItemSelected(item);
    }
}
