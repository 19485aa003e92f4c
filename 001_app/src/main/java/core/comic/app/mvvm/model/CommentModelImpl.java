package core.comic.app.mvvm.model;

import api.CommentApi;
import app.base.BaseApplication;
import app.ui.base.BaseModel;
import core.comic.app.mvvm.contract.CommentModel;

/**
 * The comment view models' model: holds the CommentApi, as the api/*Service models hold theirs.
 */
public class CommentModelImpl extends BaseModel implements CommentModel {

    /**
     * Each new model, and so each CommentHelper, creates its own proxy from the shared Retrofit.
     */
    public final CommentApi api = BaseApplication.retrofit.create(CommentApi.class);

}
