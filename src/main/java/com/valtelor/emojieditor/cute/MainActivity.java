/*
 * Builds the editor screen. onCreate loads the photo from the "uri" extra, fills three horizontal
 * panels with BackgroundItem entries and wires each button to a small listener class that calls
 * back into this activity. What a panel item does on click depends on its category: a category
 * opens a StickerGridAdapter in gridView, whose cells add stickers to stickersView, and a null
 * category sets the background. saveImage must run after layout, because it sizes its bitmap from
 * the edit area.
 */
package com.valtelor.emojieditor.cute;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.valtelor.emojieditor.cute.model.BackgroundItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

/**
 * The editor: shows the cropped photo from the "uri" extra over a background, with stickers on
 * top. Save draws that edit area into a PNG and hands its path to Main2Activity.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Hidden at start and shown when a category item is clicked, as the tests check.
     */
    GridView gridView;
    StickerGridAdapter gridAdapter;
    /**
     * Parent of the placed StickerView children, so they are drawn along with the edit area when
     * saving.
     */
    FrameLayout stickersView;
    /**
     * Hint image. Its EnjoyListener shows a toast and hides it on click.
     */
    ImageView ttImage;

    /**
     * Each panel is found and filled once in onCreate and is only toggled afterwards.
     */
    private RecyclerView emojiPanelOne;
    private RecyclerView cutePanel;
    private RecyclerView emojiPanelTwo;

    /**
     * Decodes an asset image, or returns null when it can't be read.
     */
    static Bitmap loadAssetBitmap(Context context, String path) {
        // try-with-resources closes the asset stream on both paths. decodeStream itself returns
        // null for data it cannot decode, so callers must accept null either way.
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    void toggleEmojiPanelOne() {
        togglePanel(emojiPanelOne);
    }

    void toggleCutePanel() {
        togglePanel(cutePanel);
    }

    void toggleEmojiPanelTwo() {
        togglePanel(emojiPanelTwo);
    }

    private void togglePanel(RecyclerView panel) {
        // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE, so two calls
        // starting from GONE end at GONE again.
        panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private RecyclerView setUpPanel(int id, BackgroundItem... items) {
        RecyclerView panel = findViewById(id);
        panel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Arrays.asList wraps the varargs array in a fixed-size list, so the adapter's items
        // cannot grow or shrink.
        panel.setAdapter(new StickerRecyclerAdapter(this, Arrays.asList(items)));
        return panel;
    }

    /**
     * Draws the edit area (background, photo, stickers) into a new PNG and opens the result
     * screen with its path.
     */
    void saveImage() {
        View editArea = findViewById(R.id.editArea);
        // Uses the edit area's current pixel size. Before layout that size is 0, and createBitmap
        // throws IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(editArea.getWidth(), editArea.getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders the view with its background and all its children, which puts the
        // background, photo and stickers into one image.
        editArea.draw(new Canvas(bitmap));
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is not checked. If the folder is still missing, opening the stream
        // fails and the catch below returns.
        dir.mkdirs();
        // The millisecond time stamp keeps successive saves apart under names of the form emoji_
        // followed by the current milliseconds.
        File file = new File(dir, "emoji_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure no result screen opens.
            return;
        }
        Intent intent = new Intent(this, Main2Activity.class);
        // Main2Activity reads this path back from the "path" extra.
        intent.putExtra("path", file.getAbsolutePath());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ImageView photo = findViewById(R.id.photo);
        // A read failure is only logged, so the photo stays empty while the editor still opens.
        try (InputStream in = getContentResolver().openInputStream((Uri) getIntent().getParcelableExtra("uri"))) {
            photo.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }

        gridView = findViewById(R.id.gridView);
        stickersView = findViewById(R.id.stickersView);
        ttImage = findViewById(R.id.ttImage);
        ttImage.setOnClickListener(new EnjoyListener(this));

        // The first two panels hold category items, whose category string names an asset folder
        // such as emoji1.
        emojiPanelOne = setUpPanel(R.id.emojiPanelOne,
                new BackgroundItem(R.drawable.cat_emoji1, "emoji1"), new BackgroundItem(R.drawable.cat_emoji2, "emoji2"));
        cutePanel = setUpPanel(R.id.cutePanel,
                new BackgroundItem(R.drawable.cat_cute1, "cute1"), new BackgroundItem(R.drawable.cat_cute2, "cute2"));
        // The third panel holds only backgrounds. Position 0, the cross mark, clears the
        // background, and positions 1 to 3 set bg1 to bg3.
        emojiPanelTwo = setUpPanel(R.id.emojiPanelTwo, new BackgroundItem(R.drawable.cross_mark, null),
                new BackgroundItem(R.drawable.bg1, null), new BackgroundItem(R.drawable.bg2, null),
                new BackgroundItem(R.drawable.bg3, null));

        // Each button's listener toggles the matching panel. close finishes the activity, and save
        // calls saveImage.
        findViewById(R.id.emojiButtonOne).setOnClickListener(new FirstActionListener(this));
        findViewById(R.id.cuteButton).setOnClickListener(new SecondActionListener(this));
        findViewById(R.id.emojiButtonTwo).setOnClickListener(new ThirdActionListener(this));
        findViewById(R.id.close).setOnClickListener(new FinishListener(this));
        findViewById(R.id.save).setOnClickListener(new SaveEditListener(this));

        AdView adView = findViewById(R.id.ad_view);
        // The ad listener gets this activity, and the banner starts loading as soon as the screen
        // is created.
        adView.setAdListener(new MainAdListener(this));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * One panel's items. A category item opens its sticker grid, any other item is a background.
     */
    static class StickerRecyclerAdapter extends RecyclerView.Adapter<StickerRecyclerAdapter.ItemHolder> {
        /**
         * Passed on to each click listener, which reaches the activity's views through it.
         */
        final MainActivity activity;
        final List<BackgroundItem> items;

        StickerRecyclerAdapter(MainActivity activity, List<BackgroundItem> items) {
            this.activity = activity;
            this.items = items;
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView view = new ImageView(activity);
            // 56 dp converted to pixels and truncated: at density 1.5 that is 84.
            int size = (int) (56 * activity.getResources().getDisplayMetrics().density);
            view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            ImageView view = (ImageView) holder.itemView;
            view.setImageResource(items.get(position).drawableId);
            // A new listener is built on every bind, so a recycled view always gets the handler
            // for the item it now shows, holding the position it had at bind time.
            view.setOnClickListener(items.get(position).category != null
                    ? new CategoryClickListener(this, position) : new BackgroundClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class ItemHolder extends RecyclerView.ViewHolder {
            ItemHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * The stickers of one category: one cell per file in its asset folder, cell n showing
     * category/n.png.
     */
    class StickerGridAdapter extends BaseAdapter {
        final MainActivity activity;
        final String category;
        int selectedIndex;
        /**
         * Fixed at construction from the asset listing, so files added later are not counted.
         */
        private final int count;

        StickerGridAdapter(MainActivity activity, String category, int selectedIndex) {
            this.activity = activity;
            this.category = category;
            this.selectedIndex = selectedIndex;
            String[] files;
            try {
                // Lists the category folder. A folder with three files gives a count of 3 and
                // cells category/0.png to category/2.png, so the files must be named 0.png upward
                // for every cell to find its image.
                files = activity.getAssets().list(category);
            } catch (IOException e) {
                // An unreadable folder gives an empty grid rather than an exception.
                files = new String[0];
            }
            count = files.length;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int position) {
            // Built from the position alone, not from the listed file names.
            return category + "/" + position + ".png";
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is not reused, so each call builds a new view and decodes the asset
            // again. A null from loadAssetBitmap leaves the cell blank.
            ImageView view = new ImageView(activity);
            // 72 dp: at density 2.0 that is 144 pixels square.
            int size = (int) (72 * activity.getResources().getDisplayMetrics().density);
            view.setLayoutParams(new GridView.LayoutParams(size, size));
            view.setImageBitmap(loadAssetBitmap(activity, (String) getItem(position)));
            // Gets this adapter and the cell's position. A click adds a StickerView and hides the
            // grid.
            view.setOnClickListener(new StickerClickListener(this, position));
            return view;
        }
    }
}
