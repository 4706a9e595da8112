/*
 * Tracks which level packages and the ad-removal option are unlocked, backed by the private
 * "PACKAGE_DATA" preferences store. One lazily created instance holds five flags. RetriveData
 * loads the flags from the store, and PurchasePackage writes a key as true and sets the matching
 * flag. IsLevelPackageEnable and IsRemoveAd only read the flags, so RetriveData must run first,
 * once FingerbalanceActivity.app is set, for stored purchases to count.
 */
package com.gallaria.fb;

import android.content.Context;
import android.content.SharedPreferences;

public class PackageManager 
{
	// key value
	public static int PACKAGE_CLASSIC 	= 1;
	public static int PACKAGE_CASUAL 	= 2;
	public static int PACKAGE_HALLOWEEN = 3;
	public static int PACKAGE_REMOVEAD 	= 4;
	public static int PACKAGE_FULLFUNC 	= 5;
	
	private static PackageManager m_instance = null;
	private static boolean m_safeFlag = false;
	
	/**
	 * Throws unless called from Singleton, which raises m_safeFlag only for the duration of its
	 * own constructor call.
	 */
	public PackageManager()
	{
		if (!m_safeFlag)
		{
			throw new Error("[Error]: PackageManager is a singleton , can not be created directly !");
		}
	}
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static PackageManager Singleton() 
	{
        if (m_instance == null) 
        {
        	m_safeFlag = true;
        	m_instance = new PackageManager();
        	m_safeFlag = false;
        }

        return m_instance;
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////////////
	protected boolean m_classic 	= false;
	protected boolean m_casual 		= false;
	protected boolean m_hallo 		= false;
	protected boolean m_removeAd 	= false;
	protected boolean m_fullfunc	= false;
	
	public void RetriveData( )
	{
		SharedPreferences store = FingerbalanceActivity.app.getSharedPreferences("PACKAGE_DATA", Context.MODE_PRIVATE);
		
		// These keys must match the names PurchasePackage stores, for example "classic15" for the
		// classic package.
		m_classic = store.getBoolean("classic15", false);
		m_casual = store.getBoolean("casual15", false);
		m_hallo = store.getBoolean("halloween8", false);
		m_removeAd = store.getBoolean("removead", false);
		m_fullfunc = store.getBoolean("update", false);

		// the full version unlocks every package
		if(m_fullfunc == true)
		{
			m_classic 		= true;
			m_casual 		= true;
			m_hallo 		= true;
			m_removeAd 		= true;
		}
	}
	
	/**
	 * Only ids 1 to 3 map to a flag: IsLevelPackageEnable(2) returns m_casual, while
	 * PACKAGE_REMOVEAD (4), PACKAGE_FULLFUNC (5) or any other value returns false.
	 */
	public boolean IsLevelPackageEnable(int levelPackage)
	{
		return (levelPackage == PACKAGE_CLASSIC)? m_classic: 
			   (levelPackage == PACKAGE_CASUAL)? m_casual:
			   (levelPackage == PACKAGE_HALLOWEEN)? m_hallo: false;
	}
	
	public boolean IsRemoveAd()
	{
		return m_removeAd;
	}
	
	/**
	 * Writes the key synchronously with commit before setting any flag; a name matching none of
	 * the five keys is still stored but sets no flag.
	 */
	public void PurchasePackage(String packageName)
    {
    	SharedPreferences store = FingerbalanceActivity.app.getSharedPreferences("PACKAGE_DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = store.edit();
        ed.putBoolean(packageName, true);
        ed.commit();
        if (packageName.equals("halloween8"))
        {
        	m_hallo = true;
        }
        if (packageName.equals("classic15"))
        {
        	m_classic = true;
        }
        if (packageName.equals("casual15"))
        {
        	m_casual = true;
        }
        if (packageName.equals("removead"))
        {
        	m_removeAd = true;
        }
        // Mirrors the full-version rule in RetriveData, so the flags agree whether they come from
        // a purchase now or from a later reload.
        if (packageName.equals("update"))
        {
        	m_hallo = true;
        	m_classic = true;
        	m_casual = true;
        	m_removeAd = true;
        	m_fullfunc = true;
        }
    }
}
