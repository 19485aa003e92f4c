/*
 * Pairs a comic with its chapter list under a string id so they can be stored as one row;
 * DtoComicDao turns comic and chapterList into text through converters and back.
 */
package com.seldetia.mh.mvvm.model.bean.dto;

import com.seldetia.mh.mvvm.model.bean.ChapterList;
import com.seldetia.mh.mvvm.model.bean.Comic;

import java.util.List;

public class DtoComic {
    /**
     * 主键，唯一标识
     */
    public String id;

    /**
     * 漫画实体
     */
    public Comic comic;
    public List<ChapterList> chapterList;

    /**
     * Argument order matches the column order DtoComicDao.readEntity reads: id, comic,
     * chapterList.
     */
    public DtoComic(String id, Comic comic, List<ChapterList> chapterList) {
        this.id = id;
        this.comic = comic;
        this.chapterList = chapterList;
    }
    public DtoComic() {
    }
    public List<ChapterList> getChapterList() {
        return this.chapterList;
    }
    public Comic getComic() {
        return this.comic;
    }

    /**
     * Never returns null; a missing id comes back as an empty string.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public void setChapterList(List<ChapterList> chapterList) {
        this.chapterList = chapterList;
    }

    public void setComic(Comic comic) {
        this.comic = comic;
    }

    public void setId(String id) {
        this.id = id;
    }


}
