/*
 * Bounded stack of reusable objects. release pushes an instance if it is not already held and room
 * remains; acquire pops the most recently released one, or returns null when empty. The default
 * capacity is 256.
 */
package unnamed;

import androidx.constraintlayout.core.ArrayRow;

public class ObjectPool 
{
    public final Object[] pool;
    public int size;

    public ObjectPool()
    {
        this.pool = new Object[256];
        this.size = 0;
    }

    public ObjectPool(int maxPoolSize)
    {
        if (maxPoolSize <= 0)
        {
            ServiceCall.throwIllegal("The max pool size must be > 0");
            throw null;
        }
            
        this.pool = new Object[maxPoolSize];
        this.size = 0;
    }

    public boolean release(Object instance)
    {
        // Duplicates are found by identity with ==, scanning every held entry, so release costs
        // time in proportion to size.
        for (int i = 0; i < this.size; i++)
        {
            if (this.pool[i] == instance)
            {
                Logger4.log("Already in the pool!");
                return false;
            }
        }

        if (this.size < this.pool.length)
        {
            this.pool[this.size++] = instance;
            return true;
        }

        return false;
    }

    /**
     * Skips the duplicate scan and drops the element without notice when full.
     */
    public void pushUnchecked(ArrayRow element)
    {
        if (size < pool.length) {
            pool[size++] = element;
        }
    }

    public Object acquire()
    {
        if (this.size > 0)
        {
            Object tempInstance = this.pool[--this.size];

            // Clearing the slot stops the pool from referencing an object it handed out.
            this.pool[this.size] = null;
            return tempInstance;
        }

        return null;
    }
}
