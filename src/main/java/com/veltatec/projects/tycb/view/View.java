package com.veltatec.projects.tycb.view;

/** Marker for the callback interfaces a presenter reports to. */
public interface View {
}
