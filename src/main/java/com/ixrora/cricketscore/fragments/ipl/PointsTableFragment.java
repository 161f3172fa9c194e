/*
 * Shows a points table read once from the Firebase Realtime Database node "points". onCreateView
 * sets up the RecyclerView, starts the read and fills the fragment's native ad slot. When the data
 * arrives, the listener rebuilds pointList from the snapshot's children and only then attaches
 * MyListAdapter. The adapter binds one Point to each row and stripes the rows by position.
 */
package com.ixrora.cricketscore.fragments.ipl;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.utils.Oscillator;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrora.cricketscore.Ads.Adss;
import com.ixrora.cricketscore.R;
import com.ixrora.cricketscore.pojoclass.ipl.points.Point;
import com.ixrora.cricketscore.pojoclass.ipl.points.Root;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class PointsTableFragment extends Fragment {

    RecyclerView rcvSchedule;
    private PointsTableFragment.MyListAdapter adapter;
    /**
     * Backing list for the adapter. As a field it outlives a destroyed view, which is why it is
     * cleared before each refill.
     */
    List<Point> pointList=new ArrayList<>();

    private Root product;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.point_table_fragment, container, false);

        rcvSchedule = view.findViewById(R.id.rcvSchedule);
        // Created here but attached only in onDataChange, so the list has no adapter until the
        // first read succeeds.
        adapter = new MyListAdapter();

        rcvSchedule.setHasFixedSize(true);
        rcvSchedule.setLayoutManager(new LinearLayoutManager(getActivity()));



        // A single-value listener fires once. Later changes under "points" are not picked up until
        // the view is created again.
        // Read from the database
        FirebaseDatabase.getInstance().getReference("points").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Called once with the current value of the points table.
                pointList.clear();

                // Each child snapshot becomes one Point, kept in the order the snapshot yields
                // them. The clear just above stops a second read on the same fragment instance
                // from doubling the rows.
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    pointList.add(ds.getValue(Point.class));

                }

                // The adapter is attached once the list is complete, so the RecyclerView reads the
                // full count on its first layout without any notify call.
                rcvSchedule.setAdapter(adapter);

            }

            // On failure only a warning is logged. This listener then attaches no adapter, so the
            // table stays empty.
            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.w(Oscillator.TAG, "Failed to read value.", error.toException());
            }
        });



        Adss.loadNative(getActivity(),view.findViewById(R.id.native_ad_container_google1));

        return view;
    }

    public class MyListAdapter extends RecyclerView.Adapter<PointsTableFragment.MyListAdapter.ViewHolder> {

        @Override
        public PointsTableFragment.MyListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Create a new view.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_point_table, parent, false);
            return new PointsTableFragment.MyListAdapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(PointsTableFragment.MyListAdapter.ViewHolder holder, final int position) {

            Point point=pointList.get(position);
            holder.tvPos.setText(point.getPosition());
            holder.tvTeam.setText(point.getName());
            holder.tvMatch.setText(point.getMatch());
            holder.tvW.setText(point.getWin());
            holder.tvL.setText(point.getLose());
            holder.tvD.setText(point.getDraw());
            holder.tvNRR.setText(point.getNrr());
            holder.tvPTS.setText(point.getPts());
            // Even positions get white and odd ones the backround color, so rows 0, 1 and 2 come
            // out white, backround, white, giving a striped table.
            if (position%2==0){
                holder.layBack.setBackgroundColor(getResources().getColor(R.color.white));
            }else{
                holder.layBack.setBackgroundColor(getResources().getColor(R.color.backround));

            }
        }

        @Override
        public int getItemCount() {
            // Zero until onDataChange fills the list.
            return pointList.size();
        }

        /**
         * Holds one row's views, found once when the row is inflated.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout layBack;
            public TextView tvPos;
            public TextView tvTeam;
            public TextView tvW;
            public TextView tvL;
            public TextView tvD;
            public TextView tvNRR;
            public TextView tvPTS;
            public TextView tvMatch;


            public ViewHolder(View itemView) {
                super(itemView);
                layBack = itemView.findViewById(R.id.layBack);
                tvPos = itemView.findViewById(R.id.tvPos);
                tvTeam = itemView.findViewById(R.id.tvTeam);
                tvW = itemView.findViewById(R.id.tvW);
                tvL = itemView.findViewById(R.id.tvL);
                tvD = itemView.findViewById(R.id.tvD);
                tvNRR = itemView.findViewById(R.id.tvNRR);
                tvPTS = itemView.findViewById(R.id.tvPTS);
                tvMatch = itemView.findViewById(R.id.tvMatch);
            }
        }
    }
}
