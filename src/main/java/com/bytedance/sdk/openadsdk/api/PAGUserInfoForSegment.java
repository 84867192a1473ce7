/*
 * Holds audience segment fields for one user, filled through the nested Builder and copied into
 * the outer instance by its private constructor. Most string setters accept a value only if
 * checkValid passes; otherwise they log an error under TAG and keep the previous value, which
 * starts as the empty string. Age and gender are stored without checks. The built object offers
 * getters only, but customInfos is the same map the builder received, not a copy.
 */
package com.bytedance.sdk.openadsdk.api;

import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

/**
 * Audience dimension information
 *
 */
public class PAGUserInfoForSegment {
    public static final String TAG = "PAGMediationSDK";
    private String userId = "";
    private String channel = "";
    private String subChannel = "";
    private int age = 0;
    private String gender = "";
    private String userValueGroup = "";
    /**
     * Kept by reference from the builder, so later changes to the caller's map show through
     * getCustomInfos; it is null when setCustomInfos was never called.
     */
    private Map<String, String> customInfos;

    /**
     * Gender male
     */
    public static final String GENDER_MALE = "male";
    /**
     * Gender female
     */
    public static final String GENDER_FEMALE = "female";
    /**
     * gender unknown
     */
    public static final String GENDER_UNKNOWN = "unknown";


    /**
     * Copies each builder field, so later builder calls do not change an instance already built,
     * apart from the shared customInfos map.
     */
    private PAGUserInfoForSegment(Builder builder) {
        this.userId = builder.userId;
        this.channel = builder.channel;
        this.subChannel = builder.subChannel;
        this.age = builder.age;
        this.gender = builder.gender;
        this.userValueGroup = builder.userValueGroup;
        this.customInfos = builder.customInfos;
    }

    /**
     * User id
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Channel
     */
    public String getChannel() {
        return channel;
    }

    /**
     * Sub channel
     */
    public String getSubChannel() {
        return subChannel;
    }

    /**
     * Age
     */
    public int getAge() {
        return age;
    }

    /**
     * Gender
     */
    public String getGender() {
        return gender;
    }

    /**
     * User value group
     */
    public String getUserValueGroup() {
        return userValueGroup;
    }

    /**
     * Custom fields
     */
    public Map<String, String> getCustomInfos() {
        return customInfos;
    }

    public static class Builder {
        private String userId = "";
        private String channel = "";
        private String subChannel = "";
        private int age = 0;
        private String gender = "";
        private String userValueGroup = "";
        private Map<String, String> customInfos;

        public Builder() {
        }

        /**
         * Sets the user id.
         * @param userId Can only contain characters in A-Z / a-z / 0-9 / _ / -
         * No longer than 100 characters in length.
         */
        public Builder setUserId(String userId) {
            // A rejected id leaves the earlier accepted value, or the empty default, in place, and
            // the builder is still returned so chaining continues.
            if (checkValid(userId)) {
                this.userId = userId;
            } else {
                Log.e(TAG, "There is an illegal input in the user_id field of the traffic group");
            }

            return this;
        }

        /**
         * Sets the channel.
         * @param channel Can only contain characters in A-Z / a-z / 0-9 / _ / -
         */
        public Builder setChannel(String channel) {
            if (checkValid(channel)) {
                this.channel = channel;
            } else {
                Log.e(TAG, "There is an illegal input in the traffic packet channel field");
            }

            return this;
        }

        /**
         * Sets the sub channel.
         * @param subChannel Can only contain characters in A-Z / a-z / 0-9 / _ / -
         */
        public Builder setSubChannel(String subChannel) {
            if (checkValid(subChannel)) {
                this.subChannel = subChannel;
            } else {
                Log.e(TAG, "There is an illegal input in the sub_channel field of the traffic group");
            }

            return this;
        }

        /**
         * Sets the age.
         * @param age Integer age, the default value is 0
         */
        public Builder setAge(int age) {
            // No range check: zero, the default, and negative ages are stored as given.
            this.age = age;
            return this;
        }

        /**
         * Sets the gender.
         * @param gender Any string; the GENDER_ constants of this class can be used
         */
        public Builder setGender(String gender) {
            // Not passed through checkValid, so null or any text is accepted.
            this.gender = gender;

            return this;
        }

        /**
         * Sets the user value group.
         * @param userValueGroup Can only contain characters in A-Z / a-z / 0-9 / _ / -
         */
        public Builder setUserValueGroup(String userValueGroup) {
            if (checkValid(userValueGroup)) {
                this.userValueGroup = userValueGroup;
            } else {
                Log.e(TAG, "flow packet user_value_group field existence illegal input");
            }

            return this;
        }

        /**
         * Custom fields
         * @param customInfos
         * 1.Key can only contain characters in A-Z / a-z / 0-9 / _ / -,
         * which cannot exceed 100 characters in length.
         * 2.Value can only contain characters in A-Z / a-z / 0-9 / _ / -,
         * which cannot exceed 100 characters in length.
         */
        public Builder setCustomInfos(Map<String, String> customInfos) {
            // The given map itself is kept rather than copied; the loop checks each key and value
            // with checkValid and logs the ones that fail.
            this.customInfos = customInfos;
            // A null or empty map skips the checks and is stored as it is.
            if (customInfos != null && customInfos.size() > 0) {
                for (Map.Entry<String, String> item : customInfos.entrySet()) {
                    if (item != null) {
                        if (!checkValid(item.getKey())) {
                            Log.e(TAG, "flow group" + item.getKey() + "field is illegal input");
                            continue;
                        }
                        if (!checkValid(item.getValue())) {
                            Log.e(TAG, "flow group" + item.getKey() + "field value" + item.getValue() + "in an illegal input");
                            continue;
                        }
                        this.customInfos.put(item.getKey(), item.getValue());
                    }

                }
            }

            return this;
        }

        public static boolean checkValid(String field) {

            // Null and empty input fail before the regex runs, so matches is never called on null.
            if (TextUtils.isEmpty(field)) {
                return false;
            }

            // String.matches requires the whole field to match: "user_01" passes, "user 01" fails
            // on the space, and a 101-character string fails the {1,100} bound.
            return field.matches("[A-Za-z0-9-_]{1,100}");
        }

        /**
         * May be called more than once; each call creates a new instance from the builder's
         * current values.
         */
        public PAGUserInfoForSegment build() {
            return new PAGUserInfoForSegment(this);
        }
    }
}
