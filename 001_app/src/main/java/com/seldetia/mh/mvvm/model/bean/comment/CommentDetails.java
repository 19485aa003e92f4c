/*
 * Pairs one Book with one Comment; both getters return the stored references directly, so either
 * may be null if never set.
 */
package com.seldetia.mh.mvvm.model.bean.comment;

public class CommentDetails {

    public Book book;
    public Comment comment;

    public Book getBook() {
        return book;
    }

    public Comment getComment() {
        return comment;
    }

    public void setBook(Book book) {
        this.book = book;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }
}
