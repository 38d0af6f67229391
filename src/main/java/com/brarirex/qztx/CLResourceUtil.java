/*
 * Looks up resource ids by name at run time in the app's own package, with one method per resource
 * type that passes its type name to getIdentifier. Each method returns 0 for a null context.
 * getIdentifier also returns 0 when no resource with that name and type exists, so a 0 result can
 * mean either case.
 */
package com.brarirex.qztx;

import android.content.Context;

public class CLResourceUtil {

	public static int getAnimId( Context context, String resourceName )
	{
		if ( null == context )
		{
			return 0;
		}
		// For example, getAnimId(ctx, "fade") looks up the anim resource named "fade" in the
		// context's package and returns 0 if there is none.
		return context.getResources( ).getIdentifier( resourceName, "anim", context.getPackageName( ) );
	}

	public static int getColorId( Context context, String resourceName )
	{
		if ( null == context )
		{
			return 0;
		}
		return context.getResources( ).getIdentifier( resourceName, "color", context.getPackageName( ) );
	}

	public static int getDimenId( Context context, String resourceName )
	{
		if ( null == context )
		{
			return 0;
		}
		return context.getResources( ).getIdentifier( resourceName, "dimen", context.getPackageName( ) );
	}

	public static int getDrawableId( Context context, String resourceName )
	{
		if ( null == context )
		{
			return 0;
		}
		return context.getResources( ).getIdentifier( resourceName, "drawable", context.getPackageName( ) );
	}

	public static int getId( Context context, String resourceName )
	{
		if ( null == context )
		{
			return 0;
		}
		return context.getResources( ).getIdentifier( resourceName, "id", context.getPackageName( ) );
	}

	public static int getLayoutId( Context context, String resourceName )
	{
		if ( null == context )
		{
			return 0;
		}
		return context.getResources( ).getIdentifier( resourceName, "layout", context.getPackageName( ) );
	}

	public static int getStringId( Context context, String resourceName )
	{
		if ( null == context )
		{
			return 0;
		}
		return context.getResources( ).getIdentifier( resourceName, "string", context.getPackageName( ) );
	}

	public static int getStyleId( Context context, String resourceName )
	{
		if ( null == context )
		{
			return 0;
		}
		return context.getResources( ).getIdentifier( resourceName, "style", context.getPackageName( ) );
	}
}
