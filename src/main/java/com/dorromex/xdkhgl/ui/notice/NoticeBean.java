package com.dorromex.xdkhgl.ui.notice;

import com.dorromex.xdkhgl.entity.Alarm;
import com.dorromex.xdkhgl.entity.Customer;
import com.dorromex.xdkhgl.entity.Relationship;

import java.util.List;

/**
 * One notice: type 0 is a reminder (alarmInfo), type 1 a festival (relationshipInfo). Both
 * holders always exist. noticeState 0 means not raised yet.
 */
public class NoticeBean {
    private String title;
    private final int type;
    private String content;
    private String date;
    private int noticeState;
    private final AlarmInfo alarmInfo = new AlarmInfo();
    private final RelationshipInfo relationshipInfo = new RelationshipInfo();

    public NoticeBean(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getNoticeState() {
        return noticeState;
    }

    public void setNoticeState(int noticeState) {
        this.noticeState = noticeState;
    }

    public AlarmInfo getAlarmInfo() {
        return alarmInfo;
    }

    public RelationshipInfo getRelationshipInfo() {
        return relationshipInfo;
    }

    public static class AlarmInfo {
        private Customer customer;
        private List<Alarm> alarms;

        public Customer getCustomer() {
            return customer;
        }

        public void setCustomer(Customer customer) {
            this.customer = customer;
        }

        public List<Alarm> getAlarms() {
            return alarms;
        }

        public void setAlarms(List<Alarm> alarms) {
            this.alarms = alarms;
        }
    }

    public static class RelationshipInfo {
        private Customer customer;
        private List<Customer> customers;
        private Relationship relationship;
        private List<Relationship> relationships;
        private String festival;

        public Customer getCustomer() {
            return customer;
        }

        public void setCustomer(Customer customer) {
            this.customer = customer;
        }

        public List<Customer> getCustomers() {
            return customers;
        }

        public void setCustomers(List<Customer> customers) {
            this.customers = customers;
        }

        public Relationship getRelationship() {
            return relationship;
        }

        public void setRelationship(Relationship relationship) {
            this.relationship = relationship;
        }

        public List<Relationship> getRelationships() {
            return relationships;
        }

        public void setRelationships(List<Relationship> relationships) {
            this.relationships = relationships;
        }

        public String getFestival() {
            return festival;
        }

        public void setFestival(String festival) {
            this.festival = festival;
        }
    }
}
