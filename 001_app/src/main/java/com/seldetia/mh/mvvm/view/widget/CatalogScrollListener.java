/*
 * Forwards each scroll callback of a RecyclerView to CatalogController.updateScroll with the
 * controller given at construction, so that controller can update on every scroll step.
 */
package com.seldetia.mh.mvvm.view.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.reader.core.ui.view.dialog.CatalogController;

public class CatalogScrollListener extends RecyclerView.OnScrollListener {
    public final CatalogController controller;

    public CatalogScrollListener(CatalogController controller) {
        this.controller = controller;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        CatalogController.updateScroll(controller);
    }
}
