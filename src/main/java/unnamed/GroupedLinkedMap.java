package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.Poolable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 结合哈希表与双向链表实现的分组 LRU 结构：一个 key 可对应多个 value。
 * get 将节点移到链表头部，put 把新节点插入链表尾部，evict 从链表尾部开始淘汰。
 */
public class GroupedLinkedMap<K extends Poolable, V> {

    // 1. 双向链表（哨兵结构），head 为哨兵节点；get 访问过的节点被移到头部，evict 从尾部开始淘汰
    public final LinkedEntry<K, V> head = new LinkedEntry<>();
    // 2. 使用哈希表（HashMap）将键 K 映射到对应的链表节点 LinkedEntry<K, V>，实现 O(1) 时间复杂度的键值查找。
    public final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap<>();

    /**
     * get(K key)
     *
     * 根据 key 获取对应的“一组值”中的最后一个值，并将该节点移动到链表头部（表示最近访问）。(一个key可能关联多个value)
     *
     * 实现逻辑：
     * 根据 key 查找节点：
     * 如果没有找到，则新建一个节点并放入映射。
     * 如果找到了，调用 key.offer()。
     *
     * 执行节点移除操作：
     * node.prev.next = node.next
     * node.next.prev = node.prev
     * 把这个节点从链表中断开。
     *
     * 将该节点重新插入头部：头插法
     * node.prev = head
     * node.next = head.next
     * node.next.prev = node
     * node.prev.next = node
     *
     * 移除并返回这个节点对应的 value 列表的最后一个值。
     */
    @Nullable
    public V get(K key) {
        // 根据 key 查找对应的 LinkedEntry 节点：
        LinkedEntry<K, V> entry = keyToEntry.get(key);
        // 如果 entry 为 null（说明 key 不存在）：
        if (entry == null) {
            // 创建一个新的 LinkedEntry 节点。这个节点不会立刻插入链表中，而是先保存引用。
            entry = new LinkedEntry<>(key);
            // A missed key still gets an empty node, linked at the head, so later puts reuse it
            // and evict eventually drops it.
            keyToEntry.put(key, entry);
        } else {
            // An equal key is already stored in the map, so the caller's key is not kept and is
            // offered back to its pool.
            key.offer();
        }

        // 移动节点到头部
        // entry 是刚刚找到或新建的节点。这时它可能还没插入到链表中，所以要先把它从原来的位置脱离出来（如果它本来就不在链表中，也可以执行，但不会有副作用）。
        // 把前一个节点的 next 指向当前节点的下一个节点。
        entry.prev.next = entry.next;
        // 然后把下一个节点的 prev 指向当前节点的前一个节点。
        // 这两步相当于从链表中“删掉”这个节点。
        entry.next.prev = entry.prev;
        // entry.prev = head，表示当前节点的前驱是头节点。（把它插到最前面）
        entry.prev = head;
        // entry.next = head.next，表示当前节点的后继是原来的第一个节点。
        entry.next = head.next;
        // 把原来的第一个节点的 prev 指向新插入的节点。
        entry.next.prev = entry;
        // 把头节点的 next 指向新节点。这一步完成了插入。
        entry.prev.next = entry;

        // 从 value 列表中移除并返回最后一个 value
        return entry.removeLastValue();
    }

    // 将值 value 添加到链表中。由 key 对应的节点维护值列表。
    // 当你 put 一个 key 和 value，key 被打包到一个节点中，value 被添加到该节点的值列表中。
    public void put(K key, V value) {
        LinkedEntry<K, V> entry = keyToEntry.get(key);
        if (entry == null) { // key 不存在，第一次put
            //  新建节点 + 插入尾部 + 登记map
            entry = new LinkedEntry<>(key);

            // A fresh node links to itself, so these unlink steps change nothing; it is then
            // placed just before head, at the tail.
            entry.prev.next = entry.next;
            entry.next.prev = entry.prev;

            entry.prev = head.prev;
            entry.next = head;

            head.prev = entry;
            entry.prev.next = entry;

            keyToEntry.put(key, entry);
        } else {
            key.offer();
        }

        // 添加到 values 中
        if (entry.values == null) {
            entry.values = new ArrayList<>();
        }
        entry.values.add(value);
    }

    // 从链表尾部向前找到第一个有值的节点并尝试移除该值。如果该节点值列表为空，移除该节点。
    // 完整的解析逻辑：
    // 获取最后一个节点 last = head.prev
    // 在一个 for 循环中，从尾部向前遍历所有节点：
    // 每次移动 last ← last.prev
    // 每次尝试从该节点的 values 中取出一个对象（如果有）
    // 如果找到了一个值，返回该值
    // 如果没有找到值：
    // 从链表中移除该节点（双向链表的断开操作）
    // 将该节点从 keyToEntry 映射中移除，并调用 key.offer()
    @Nullable
    public V evict() {
        // Scans from the tail, the least recently got end. Unlinking a node leaves last.prev
        // intact, so stepping to the previous node still works.
        for (LinkedEntry<K, V> last = head.prev; !last.equals(head); last = last.prev) {
            @Nullable V removed = last.removeLastValue();
            if (removed != null) { // 找到第一个非空值，则直接返回
                return removed;
            } else {// 尝试移除
                // Only remove items that aren't actively being used (as indicated by having no values).
                // last 节点尾部没有值，整个删除节点（节点里没有任何数据）
                // 将 last 节点从双向链表中断开： last.prev → last.next
                last.prev.next = last.next;
                last.next.prev = last.prev;
                // 从 HashMap 中删除 last 节点，且这时候 key 已经没有节点数据，也移除下
                keyToEntry.remove(last.key);
                // The stored key leaves the map here, so it is offered back just as duplicate keys
                // are.
                last.key.offer();
            }
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        boolean hadAtLeastOneItem = false;
        LinkedEntry<K, V> current = head.next;
        while (!current.equals(head)) {
            hadAtLeastOneItem = true;
            sb.append('{').append(current.key).append(':').append(current.size()).append("}, ");
            current = current.next;
        }

        if (hadAtLeastOneItem) {
            // Drops the trailing ", ", so a single entry prints as "GroupedLinkedMap( {k:2} )".
            sb.delete(sb.length() - 2, sb.length());
        }
        return sb.append(" )").toString();
    }

    // 双向链表节点
    public static class LinkedEntry<K, V> {
        public final K key;
        /**
         * Self-links let an unlinked node run the same unlink code safely; the keyless head is the
         * sentinel, so an empty list is head linking to itself.
         */
        public LinkedEntry<K, V> prev = this;
        public LinkedEntry<K, V> next = this;
        // 集合的方式来存储相同key的值
        @Nullable
        public List<V> values; //同一个key,对应多个values

        public LinkedEntry() {
            this(null);
        }

        public LinkedEntry(K key) {
            this.key = key;
        }

        @Nullable
        public V removeLastValue() {
            final int valueCount = size();
            return valueCount > 0 ? values.remove(valueCount - 1) : null;
        }

        public int size() {
            return values != null ? values.size() : 0;
        }
    }
}
