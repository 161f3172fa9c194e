/*
 * Shows a fixed schedule of cricket fixtures as a scrolling list, with a native ad slot in the
 * same screen. When the view is created, onCreateView inflates the layout, sets up the
 * RecyclerView, and passes the ad container to Adss.loadNative. It then parses an embedded JSON
 * string with Gson into the product field and finally attaches the adapter. The inner
 * MyListAdapter is a non-static inner class, so it reads product.matches from the fragment for
 * both its item count and every row it binds. It also uses the fragment's getResources() to give
 * rows alternating background colours by position.
 */
package com.ixrora.cricketscore.fragments.ipl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrora.cricketscore.Ads.Adss;
import com.ixrora.cricketscore.R;
import com.ixrora.cricketscore.pojoclass.ipl.schedul.Match;
import com.ixrora.cricketscore.pojoclass.ipl.schedul.Root;
import com.google.gson.Gson;

/**
 * Fragment that owns the schedule data and the list showing it. The data is rebuilt each time the
 * view is created, so nothing is read from saved state.
 */
public class ScheduleFragment extends Fragment {
    /**
     * List widget found in the inflated layout. Its adapter and layout manager are set in
     * onCreateView.
     */
    RecyclerView rcvSchedule;
    /**
     * Single adapter instance, created per view creation. It reads the outer product field rather
     * than holding its own copy of the data.
     */
    private MyListAdapter adapter;
    /**
     * Parsed schedule, assigned in onCreateView before the adapter is attached. Every adapter call
     * reads product.matches, so this must be non-null, and its matches list non-null, whenever the
     * RecyclerView queries the adapter.
     */
    private Root product;

    /**
     * No state is set up here. Only the superclass runs, and all view and data work happens in
     * onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the whole screen in a fixed order: inflate, configure the list, request the ad, parse
     * the data, then attach the adapter. That last step comes after parsing so the adapter never
     * sees a null product.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. Passing true would add it twice.
        View v = inflater.inflate(R.layout.schedule_fragment, container, false);
        rcvSchedule = v.findViewById(R.id.rcvSchedule);
        // Creating the adapter before product is assigned is harmless, because the adapter reads
        // product only when the RecyclerView calls it, and that starts after setAdapter.
        adapter = new MyListAdapter();
        // Declares that adapter content changes do not change the RecyclerView's own size, which
        // lets it skip a full relayout of itself when items change. The list here never changes
        // after it is attached.
        rcvSchedule.setHasFixedSize(true);
        // Vertical linear layout, so rows appear top to bottom in the same order as the matches
        // array.
        rcvSchedule.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Passes the hosting activity and the ad container view from this fragment's layout. That
        // container id must exist in schedule_fragment, or findViewById returns null.
        Adss.loadNative(getActivity(),v.findViewById(R.id.native_ad_container_google1));

        // Gson maps JSON keys to fields by name: "matches" fills Root.matches, and each object's
        // date, name, time and vanue keys fill the Match fields of the same names. A key that
        // matches no field is ignored, and a field with no matching key stays null, so renaming
        // either side silently blanks that column. The array order is the display order, because
        // onBindViewHolder indexes by position. For example, the two "18 Apr" entries show the
        // 3:30 PM match above the 7:30 PM one. Malformed JSON makes fromJson throw a
        // JsonSyntaxException, which would fail view creation. The string is parsed on the main
        // thread every time the view is recreated.
        product=new Gson().fromJson("{\"matches\": [ \n" +
                " { \n" +
                "   \"date\": \"9 Apr\", \n" +
                "   \"name\": \"MI vs RCB\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Chennai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"10 Apr\", \n" +
                "   \"name\": \"CSK VS DC\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Mumbai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"11 Apr\", \n" +
                "   \"name\": \"SRH VS KKR\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Chennai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"12 Apr\", \n" +
                "   \"name\": \"RR VS PBKS\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Mumbai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"13 Apr\", \n" +
                "   \"name\": \"KKR VS MI\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Chennai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"14 Apr\", \n" +
                "   \"name\": \"SRH VS RCB\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Chennai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"15 Apr\", \n" +
                "   \"name\": \"RR VS DC\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Mumbai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"16 Apr\", \n" +
                "   \"name\": \"PBKS VS CSK\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Mumbai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"17 Apr\", \n" +
                "   \"name\": \"MI VS SRH\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Chennai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"18 Apr\", \n" +
                "   \"name\": \"RCB VS KKR\", \n" +
                "   \"time\": \"3:30 PM\", \n" +
                "   \"vanue\": \"Chennai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"18 Apr\", \n" +
                "   \"name\": \"DC VS PBKS\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Mumbai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"19 Apr\", \n" +
                "   \"name\": \"CSK VS RR\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Mumbai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"20 Apr\", \n" +
                "   \"name\": \"DC VS MI\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Chennai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"21 Apr\", \n" +
                "   \"name\": \"PBKS VS SRH\", \n" +
                "   \"time\": \"3:30 PM\", \n" +
                "   \"vanue\": \"Chennai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"21 Apr\", \n" +
                "   \"name\": \"KKR VS CSK\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Mumbai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"22 Apr\", \n" +
                "   \"name\": \"RCB VS RR\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Mumbai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"23 Apr\", \n" +
                "   \"name\": \"PBKS VS MI\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Chennai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"24 Apr\", \n" +
                "   \"name\": \"RR VS KKR\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Mumbai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"25 Apr\", \n" +
                "   \"name\": \"CSK VS RCB\", \n" +
                "   \"time\": \"3:30 PM\", \n" +
                "   \"vanue\": \"Mumbai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"25 Apr\", \n" +
                "   \"name\": \"SRH VS DC\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Chennai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"26 Apr\", \n" +
                "   \"name\": \"PBKS VS KKR\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Ahmedabad\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"27 Apr\", \n" +
                "   \"name\": \"DC VS RCB\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Ahmedabad\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"28 Apr\", \n" +
                "   \"name\": \"CSK VS SRH\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Delhi\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"29 Apr\", \n" +
                "   \"name\": \"MI VS RR\", \n" +
                "   \"time\": \"3:30 PM\", \n" +
                "   \"vanue\": \"Delhi\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"29 Apr\", \n" +
                "   \"name\": \"DC VS KKR\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Ahmedabad\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"30 Apr\", \n" +
                "   \"name\": \"PBKS VS RCB\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Ahmedabad\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"1 May\", \n" +
                "   \"name\": \"MI VS CSK\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Delhi\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"2 May\", \n" +
                "   \"name\": \"RR VS SRH\", \n" +
                "   \"time\": \"3:30 PM\", \n" +
                "   \"vanue\": \"Delhi\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"2 May\", \n" +
                "   \"name\": \"PBKS VS DC\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Ahmedabad\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"3 May\", \n" +
                "   \"name\": \"KKR VS RCB\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Ahmedabad\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"4 May\", \n" +
                "   \"name\": \"SRH VS MI\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Delhi\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"5 May\", \n" +
                "   \"name\": \"RR VS CSK\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Delhi\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"6 May\", \n" +
                "   \"name\": \"RCB VS PBKS\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Ahmedabad\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"7 May\", \n" +
                "   \"name\": \"SRH VS CSK\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Delhi\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"8 May\", \n" +
                "   \"name\": \"KKR VS DC\", \n" +
                "   \"time\": \"3:30 PM\", \n" +
                "   \"vanue\": \"Ahmedabad\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"8 May\", \n" +
                "   \"name\": \"RR VS MI\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Delhi\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"9 May\", \n" +
                "   \"name\": \"CSK VS PBKS\", \n" +
                "   \"time\": \"3:30 PM\", \n" +
                "   \"vanue\": \"Bengaluru\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"9 May\", \n" +
                "   \"name\": \"RCB VS SRH\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Kolkata\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"10 May\", \n" +
                "   \"name\": \"MI VS KKR\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Bengaluru\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"11 May\", \n" +
                "   \"name\": \"DC VS RR\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Kolkata\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"12 May\", \n" +
                "   \"name\": \"CSK VS KKR\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Bengaluru\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"13 May\", \n" +
                "   \"name\": \"MI VS PBKS\", \n" +
                "   \"time\": \"3:30 PM\", \n" +
                "   \"vanue\": \"Bengaluru\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"13 May\", \n" +
                "   \"name\": \"SRH VS RR\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Kolkata\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"14 May\", \n" +
                "   \"name\": \"RCB VS DC\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Kolkata\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"15 May\", \n" +
                "   \"name\": \"KKR VS PBKS\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Bengaluru\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"16 May\", \n" +
                "   \"name\": \"RR VS RCB\", \n" +
                "   \"time\": \"3:30 PM\", \n" +
                "   \"vanue\": \"Kolkata\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"16 May\", \n" +
                "   \"name\": \"CSK VS MI\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Bengaluru\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"18 May\", \n" +
                "   \"name\": \"KKR VS RR\", \n" +
                "   \"time\": \"3:30 PM\", \n" +
                "   \"vanue\": \"Bengaluru\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"20 May\", \n" +
                "   \"name\": \"RCB VS MI\", \n" +
                "   \"time\": \"3:30 PM\", \n" +
                "   \"vanue\": \"Kolkata\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"21 May\", \n" +
                "   \"name\": \"KKR VS SRH\", \n" +
                "   \"time\": \"3:30 PM\", \n" +
                "   \"vanue\": \"Bengaluru\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"21 May\", \n" +
                "   \"name\": \"DC VS CSK\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Kolkata\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"22 May\", \n" +
                "   \"name\": \"PBKS VS RR\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Bengaluru\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"23 May\", \n" +
                "   \"name\": \"MI VS DC\", \n" +
                "   \"time\": \"3:30 PM\", \n" +
                "   \"vanue\": \"Kolkata\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"23 May\", \n" +
                "   \"name\": \"RCB VS CSK\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Kolkata\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"25 May\", \n" +
                "   \"name\": \"QUALIFIER 1\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Ahmedabad\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"26 May\", \n" +
                "   \"name\": \"ELIMINATOR\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Ahmedabad\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"28 May\", \n" +
                "   \"name\": \"QUALIFIER 2\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Ahmedabad\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"30 May\", \n" +
                "   \"name\": \"FINAL\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Ahmedabad\" \n" +
                " }\n" +
                " ]\n" +
                "}",Root.class);
        // Attached only after product is populated, so the RecyclerView's later calls to
        // getItemCount and onBindViewHolder find product.matches ready.
        rcvSchedule.setAdapter(adapter);
        // The fragment framework places this view into the container. The RecyclerView and ad
        // container live inside it.
        return v;
    }

    /**
     * Adapter for the match schedule RecyclerView.
     */
    public class MyListAdapter extends RecyclerView.Adapter<MyListAdapter.ViewHolder> {

        /**
         * Creates one row view per holder the RecyclerView needs. viewType is ignored because
         * every row uses the same adp_ipl_time_table layout.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Inflating against viewGroup gives the row correct layout parameters. attachToRoot is
            // false because RecyclerView adds and recycles the row itself.
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.adp_ipl_time_table, viewGroup, false);
            return new ViewHolder(view);
        }

        /**
         * Fills a recycled holder with the match at this position. position runs from 0 to
         * getItemCount() - 1, so it is always a valid index into product.matches.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Reads straight from the outer fragment's parsed list. Any change to that list would
            // need an adapter notify call to show up, but nothing here modifies it.
            Match match=product.matches.get(position);
            // Each of the four text fields is set on every bind, so a recycled row never keeps
            // text from a previous match. A null field from the JSON shows as empty text.
            holder.tvVanue.setText(match.vanue);
            holder.tvDate.setText(match.date);
            holder.tvMatch.setText(match.name);
            holder.tvTime.setText(match.time);
            // Alternates row colours by index parity: position 0 is white, 1 uses the backround
            // colour, 2 is white again, and so on. Both branches set a colour, so a recycled
            // holder can't keep the colour of its earlier position. getResources() belongs to the
            // outer fragment, which must still be attached to a context when rows bind.
            if(position % 2 == 0)
                holder.layBack.setBackgroundColor(getResources().getColor(R.color.white));
            else
                holder.layBack.setBackgroundColor(getResources().getColor(R.color.backround));

        }

        /**
         * Provides a reference for each of the views in the list for a given position.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * Cached child views of one row, looked up once in the constructor so binding doesn't
             * repeat findViewById on every scroll.
             */
            public TextView tvVanue,tvTime,tvDate,tvMatch;
            /**
             * Row container whose background onBindViewHolder switches to give the alternating
             * stripe.
             */
            public LinearLayout layBack;
            /**
             * Runs once per holder created in onCreateViewHolder. Recycled holders reuse these
             * references, and only onBindViewHolder changes their contents.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                // Each id must exist in adp_ipl_time_table with a compatible view type. A missing
                // id leaves the field null, and the first bind would throw a NullPointerException.
                layBack = itemView.findViewById(R.id.layBack);
                tvVanue = itemView.findViewById(R.id.tvVanue);
                tvTime = itemView.findViewById(R.id.tvTime);
                tvDate = itemView.findViewById(R.id.tvDate);
                tvMatch = itemView.findViewById(R.id.tvMatch);
            }

        }

        /**
         * Reports how many rows the RecyclerView lays out, which bounds the positions passed to
         * onBindViewHolder.
         */
        @Override
        public int getItemCount() {
            // The size is fixed once product is parsed, since the list is never modified
            // afterward. It requires product and its matches list to be non-null when the
            // RecyclerView asks.
            return product.matches.size();
        }
    }
}
