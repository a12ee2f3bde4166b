package com.torsarex.app.area12;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.Preferential.DetailsActivity;
import com.torsarex.app.ui.Preferential.InstructionsActivity;
import com.torsarex.app.ui.xfragment.IntegralActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** G15 points: details of income and spending, instructions. */
@Config(qualifiers = "w400dp-h3200dp")
public class PointsTest extends Area12Case {

    @Test
    public void showsPointsDetailsAndInstructions() { // G15
        loginAs(DEMO, PWD);
        IntegralActivity a = start(IntegralActivity.class, new Intent());
        tap(a, R.id.shouzimx);
        DetailsActivity details = next(a, DetailsActivity.class);
        RecyclerView list = details.findViewById(R.id.master_recyclerView);
        waitFor(() -> list.getChildCount() >= 3);
        assertTrue(text(list), text(list).contains("购买奖励") && text(list).contains("+1290"));
        tap(a, R.id.title_right_text);
        InstructionsActivity how = next(a, InstructionsActivity.class);
        assertTrue(text(how), text(how).contains("使用说明"));
    }
}
