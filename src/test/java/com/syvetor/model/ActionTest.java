package com.syvetor.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionTest {

    @Test
    public void recordedActionMatchesItsScreenByTitleOrResourceName() {
        AppScreen settings = new AppScreen("com.example");
        settings.setScreenTitle("Settings");
        Action click = new Action(1, settings, "android.widget.Button", "OK");
        assertTrue(click.isInScreen(settings));

        AppScreen other = new AppScreen("com.example");
        other.setScreenTitle("About");
        assertFalse(click.isInScreen(other));

        AppScreen untitled = new AppScreen("com.example");
        untitled.setResourceName("com.example:id/main");
        Action anywhere = new Action(2, new AppScreen("com.example"), null, null);
        assertTrue("an empty stored name matches any screen", anywhere.isInScreen(untitled));
    }

    @Test
    public void touchPathIsBezierOnlyWhenItLeavesTheStraightLine() {
        ArrayList<PointPath> straight = new ArrayList<>(Arrays.asList(
                new PointPath(0, 0, 0), new PointPath(50, 5, 10), new PointPath(100, 0, 20)));
        Action swipe = new Action(3, "com.example", "", "", new Rect(0, 0, 100, 100), straight, 300, 6, 0);
        assertTrue(swipe.isTouchOnlyAction());
        assertFalse(swipe.isBezier());

        ArrayList<PointPath> curved = new ArrayList<>(Arrays.asList(
                new PointPath(0, 0, 0), new PointPath(50, 60, 10), new PointPath(100, 0, 20)));
        assertTrue(new Action(4, "com.example", "", "", new Rect(), curved, 300, 6, 0).isBezier());
        assertFalse("only type 6 is a drawn path", new Action(5, "com.example", "", "", new Rect(), curved, 300, 1, 0).isBezier());
    }

    @Test
    public void aTouchActionKeepsItsRectThroughSerialization() throws Exception {
        Action touch = new Action(6, "com.example", "", "", new Rect(10, 20, 30, 40), null, 300, 1, 0);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(touch);
        Action read = (Action) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(new Rect(10, 20, 30, 40), read.getRect());
        assertEquals(touch, read);
    }
}
