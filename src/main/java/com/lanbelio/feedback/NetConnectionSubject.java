package com.lanbelio.feedback;

/**
 * 网络链接的主体
 */
public interface NetConnectionSubject {
    /**
     * 增加观察者
     */
    void addNetObserver(NetConnectionObserver o);

    /**
     * 删除观察者
     */
    void removeNetObserver(NetConnectionObserver o);

    /**
     * 发送变更
     */
    void notifyNetObserver(int network_type);
}
