/*
 * A task continuation for subscribing to one topic. It takes the TopicsSubscriber produced by a
 * prior successful task and returns that subscriber's subscription task, so the chain completes
 * only when the subscribe task does.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TopicsSubscriber;

public final class TopicSubscribeContinuation implements SuccessContinuation {
    public final String topic;

    @Override
    public final Task then(Object obj) {
        String str = this.topic;
        TopicsSubscriber topicsSubscriber = (TopicsSubscriber) obj;
        String str2 = FirebaseMessaging.TAG;
        return topicsSubscriber.subscribeToTopic(str);
    }

    public TopicSubscribeContinuation(String str) {
        this.topic = str;
    }
}
