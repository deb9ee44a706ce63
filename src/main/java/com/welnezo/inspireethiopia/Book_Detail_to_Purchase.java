/*
 * Shows a book's cover and description from the launching intent and lets the user open the book's
 * product page in an external store through a Firebase Dynamic Link. onCreate finds the views,
 * fills them in getIntentdata, then attaches the click handler and hides the read-now button.
 * Clicking purchase builds a long dynamic link around a deep link that carries the product id and
 * hands it to any app able to view it.
 */
package com.welnezo.inspireethiopia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl;

public  class Book_Detail_to_Purchase extends AppCompatActivity implements View.OnClickListener {

    public FloatingActionButton Read_now_btn ;
    public Button Purchase_now ;
    public  TextView  Book_Description, Book_Title;
    public String book_title,book_descr,book_img,product_id_pulto,book_file, book_id;
public ImageView book_imgview;


    /**
     * Must run after the views are found in onCreate, since it writes into the image view and the
     * description view.
     */
    private void getIntentdata() {

        book_file = getIntent().getStringExtra("pdf_file");
        book_title = getIntent().getStringExtra("pdf_title");
        book_descr = getIntent().getStringExtra("pdf_description");
        book_id = getIntent().getStringExtra("pdf_id");
         // The product id becomes the last query value of the deep link built in onClick.
         product_id_pulto = getIntent().getStringExtra("product_id_on_pulto");

        book_img = getIntent().getStringExtra("pdf_cover");
        Glide.with(getBaseContext()).load("https://books-media.example/storage/cover_images/" + book_img).into((book_imgview));

        Book_Description.setText(book_descr);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab:
                startActivity(new Intent(Book_Detail_to_Purchase.this, Download_Audio_Offline_Activity.class));
                break;
            case R.id.purchase_from_pulto:
                // Fetch the link builder from the default app instance and build a deep link to the product
                FirebaseDynamicLinks pl;
                synchronized (FirebaseDynamicLinks.class) {
                    FirebaseApp app = FirebaseApp.getInstance();
                    synchronized (FirebaseDynamicLinks.class) {
                        app.checkNotDeleted();
                        pl = app.componentRuntime.get(FirebaseDynamicLinks.class);
                    }
                }

                DynamicLink.Builder builder=pl.createDynamicLink();
                // A missing product id extra is appended as the text "null".
                Uri deeplink= Uri.parse("https://www.pulto.com?type=dp&&d=" + product_id_pulto);
                builder.fdlParameters.putParcelable("link", deeplink);
                String scheme;

                // The constant prefix matches the second pattern, so "domain" is always set to it
                // with the scheme removed.
                if ("https://pulto.page.link".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$") || "https://pulto.page.link".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
                    scheme = "https://pulto.page.link";
                    builder.builderParameters.putString("domain", scheme.replace ("https://", ""));
                }
                builder.builderParameters.putString("domainUriPrefix","https://pulto.page.link");
                // Checks the prefix stored in builderParameters before the link is built from
                // those same parameters.
                FirebaseDynamicLinksImpl.verifyDomainUriPrefix(builder.builderParameters);
                DynamicLink dynamicLinks= new DynamicLink(builder.builderParameters);
                try {
                    // getUri builds the long link from the parameters without a network call; if
                    // no app can handle the view intent, the exception is swallowed and nothing
                    // opens.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dynamicLinks.getUri().toString()));
                    startActivity(intent);
                }catch (Exception e){

                }

                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_detail_to_purchase);
        Read_now_btn = findViewById(R.id.fab);
        Purchase_now = findViewById(R.id.purchase_from_pulto);
        Book_Description = findViewById(R.id.book_description);
        book_imgview =findViewById(R.id.expandedImage);

        getIntentdata();
        Purchase_now.setOnClickListener(this);
        Read_now_btn.setOnClickListener(this);
        // Hidden at start, so only the purchase button is offered on first display.
        Read_now_btn.setVisibility(View.GONE);


    }
}
