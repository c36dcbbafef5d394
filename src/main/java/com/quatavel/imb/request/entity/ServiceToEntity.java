/*
 * Builds an outgoing chat message: callers fill the target type, target list, sender, body and
 * extension through setters only. There are no getters, so the values are read back only by code
 * that reads the private fields directly, such as reflection.
 */
package com.quatavel.imb.request.entity;

import java.util.List;

/**
 * A message sent to users through the backend's chat service (target type, targets, sender, body, extension).
 */
public class ServiceToEntity {

    private String target_type;
    /**
     * setTarget stores the caller's list itself, so later changes to that list show up in this
     * message.
     */
    private List<String> target;
    private String from;
    private MsgBean msg;
    private ExtBean ext;

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public void setTarget(List<String> target) {
        this.target = target;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    /** The message body. */
    public static class MsgBean {

        /**
         * type and msg are free strings with no check on allowed values.
         */
        private String type;
        private String msg;

        public void setType(String type) {
            this.type = type;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    /** The extension attributes of the message. */
    public static class ExtBean {

        /**
         * ExtBean has its own from, separate from the outer from; setting one does not set the
         * other.
         */
        private String from;
        private String friendUsername;
        private String mindUsername;
        private String myHead;
        private String friendHead;
        private String to;

        public void setFrom(String from) {
            this.from = from;
        }

        public void setFriendUsername(String friendUsername) {
            this.friendUsername = friendUsername;
        }

        public void setMindUsername(String mindUsername) {
            this.mindUsername = mindUsername;
        }

        public void setMyHead(String myHead) {
            this.myHead = myHead;
        }

        public void setFriendHead(String friendHead) {
            this.friendHead = friendHead;
        }

        public void setTo(String to) {
            this.to = to;
        }
    }
}
