/*
 * Groups task entries into two lists, novice and normal, each holding Item objects that describe
 * one task with text fields and three integer counters. Text getters on Item replace null with an
 * empty string, whereas the list getters and int getters return stored values unchanged, so a
 * missing list is null and a missing count is 0.
 */
package com.seldetia.mh.mvvm.model.bean;

import java.util.List;

public class Task {

    /**
     * Both lists start null and stay so until a setter or direct field write fills them.
     */
    public List<Item> novice;
    public List<Item> normal;

    public List<Item> getNormal() {
        return normal;
    }

    public List<Item> getNovice() {
        return novice;
    }

    public void setNormal(List<Item> normal) {
        this.normal = normal;
    }

    public void setNovice(List<Item> novice) {
        this.novice = novice;
    }

    /**
     * Item is a non-static inner class, so every instance is tied to an enclosing Task; outside
     * Task it has to be created as task.new Item().
     */
    public class Item{

        public String icon;
        public String task_id;
        public String title;
        public String msg;
        public String desc;
        public String highlight;
        public String type;
        /**
         * complete_num, max_num and complete_status are plain ints, so an Item built without them
         * reports 0 for each.
         */
        public int complete_num;
        public int max_num;
        public int complete_status;

        public int getComplete_num() {
            return complete_num;
        }

        public int getComplete_status() {
            return complete_status;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public String getHighlight() {
            return highlight == null ? "" : highlight;
        }

        public String getIcon() {
            return icon == null ? "" : icon;
        }

        public int getMax_num() {
            return max_num;
        }

        public String getMsg() {
            return msg == null ? "" : msg;
        }

        public String getTask_id() {
            return task_id == null ? "" : task_id;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        /**
         * type is held as text here, whereas PayItem keeps its type as an int.
         */
        public String getType() {
            return type == null ? "" : type;
        }

        public void setComplete_num(int complete_num) {
            this.complete_num = complete_num;
        }

        public void setComplete_status(int complete_status) {
            this.complete_status = complete_status;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setHighlight(String highlight) {
            this.highlight = highlight;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setMax_num(int max_num) {
            this.max_num = max_num;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
