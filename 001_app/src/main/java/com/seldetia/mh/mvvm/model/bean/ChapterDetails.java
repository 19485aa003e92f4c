package com.seldetia.mh.mvvm.model.bean;

import java.util.List;

/**
 * A chapter's pages as comic/chapter_detail returns them; a paid chapter not bought comes locked (lock 1) and without its content.
 */
public class ChapterDetails {

    public String work_id;
    public String chapter_id;
    public String title;
    public int status;
    public int is_buy;
    public int lock;
    /**
     * Stays null when the chapter arrives locked without content.
     */
    public List<Content> content;

    public String getWork_id() {
        return work_id == null ? "" : work_id;
    }

    public String getChapter_id() {
        return chapter_id == null ? "" : chapter_id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public int getStatus() {
        return status;
    }

    public int getLock() {
        return lock;
    }

    public int getIs_buy() {
        return is_buy;
    }

    /**
     * May be null. The reader copies this list and takes its size without a check, so any chapter
     * it shows must carry one.
     */
    public List<Content> getContent() {
        return content;
    }

    /**
     * One item of a chapter: type 1 is an ad slot, any other type an image.
     */
    public static class Content {
        public int type;
        public String url;
        /**
         * width and height read 0 when not sent.
         */
        public int width;
        public int height;

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

}
