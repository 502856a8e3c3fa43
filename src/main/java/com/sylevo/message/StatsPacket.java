/*
 * Carries a name, an alias and a remark with eight int stats, speed, level, score, rank, power,
 * gold, exp and cost, on a RequestBean. Each setter overwrites one field and each getter returns
 * it, so unset strings read null and unset ints 0. No field depends on another: exp is not derived
 * from level, and cost is not checked against gold.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class StatsPacket extends RequestBean
{
    String name;
    String alias;
    /**
     * All eight ints accept any value, negatives included, and a 0 cannot be told apart from a
     * value that was never set.
     */
    int speed;
    int level;
    int score;
    int rank;
    int power;
    int gold;
    int exp;
    int cost;
    /**
     * Nothing here clamps or totals the stats, so summing them is left to callers and could
     * overflow int.
     */
    String remark;
    
    public StatsPacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setSpeed(final int speed)
    {
        this.speed = speed;
    }
    
    public void setName(final String name)
    {
        this.name = name;
    }
    
    public void setLevel(final int level)
    {
        this.level = level;
    }
    
    public void setAlias(final String alias)
    {
        this.alias = alias;
    }
    
    public void setScore(final int score)
    {
        this.score = score;
    }
    
    public void setRemark(final String remark)
    {
        this.remark = remark;
    }
    
    public String getName()
    {
        return name;
    }
    
    public void setRank(final int rank)
    {
        this.rank = rank;
    }
    
    public String getAlias()
    {
        return alias;
    }
    
    public void setPower(final int power)
    {
        this.power = power;
    }
    
    public int getSpeed()
    {
        return speed;
    }
    
    public void setGold(final int gold)
    {
        this.gold = gold;
    }
    
    public int getLevel()
    {
        return level;
    }
    
    public void setExp(final int exp)
    {
        this.exp = exp;
    }
    
    public int getScore()
    {
        return score;
    }
    
    public void setCost(final int cost)
    {
        this.cost = cost;
    }
    
    public int getRank()
    {
        return rank;
    }
    
    public int getPower()
    {
        return power;
    }
    
    public int getGold()
    {
        return gold;
    }
    
    public int getExp()
    {
        return exp;
    }
    
    public int getCost()
    {
        return cost;
    }
    
    public String getRemark()
    {
        return remark;
    }
    
}
