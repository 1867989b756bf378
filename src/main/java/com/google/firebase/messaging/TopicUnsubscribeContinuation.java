/*
 * Success continuation that casts the previous task's result to a TopicsSubscriber and returns
 * that subscriber's unsubscribe task for the stored topic, so a task chained with it ends with the
 * unsubscribe outcome.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TopicsSubscriber;

public final class TopicUnsubscribeContinuation implements SuccessContinuation {
    public final String topic;

    public TopicUnsubscribeContinuation(String topic) {
        this.topic = topic;
    }

    @Override
    public final Task then(Object input) {
        String topic = this.topic;
        TopicsSubscriber subscriber = (TopicsSubscriber) input;
        String methodTag = FirebaseMessaging.TAG;
        return subscriber.unsubscribeFromTopic(topic);
    }
}
