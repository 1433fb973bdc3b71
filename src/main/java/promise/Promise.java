/*
 * Implements a one-shot promise chain. A promise settles once with a value or an error, and a
 * single chain call registers a success and a failure handler, returning a new direct promise that
 * receives the handler's outcome. Settling and chaining may come in either order; whichever comes
 * second fires the handler outside the lock. The handler's return value is adopted: a Promise or
 * Resolver forwards its outcome, any other value resolves the next promise, and a throw rejects
 * it. then and recover fill the other side with RethrowHandler or IdentityHandler.
 */
package promise;

public class Promise<R> {

	// static interface
	public static <V> Promise<V> resolve(final V v) {
        // Example: ValueResolver runs at once, so Promise.resolve(5) is already resolved with 5
        // before it is returned.
        Promise p = new Promise(new ValueResolver(v));
        return p;
	}
	
	public static <V> Promise<V> reject(final Exception e) {
		Promise p = new Promise(new ErrorResolver(e));
		return p;
	}


    public static final SuccessHandler identity = new IdentityHandler();	// singleton
    public static final FailureHandler throwing = new RethrowHandler();		// singleton
	

    public final boolean direct;	// created without a resolver, so it may be settled directly
    public SuccessHandler<R, ?> thenHandler;	// to next promise
    public FailureHandler<?> failHandler;		// to the next promise.
    public Promise next;	// next promise.
    public R v;
    public Exception e;
    public boolean resolved;	// if current promise is resolved
    public boolean rejected;	// if current promise is rejected
    public boolean fired;		// if a handler has been fired
    
    
    
    // methods
    public Promise() {
    	super();
        this.v = null;
        this.e = null;
        this.resolved = false;
        this.rejected = false;
        this.fired = false;
    	// Only promises built this way accept resolveDirect and rejectDirect; chain creates every
    	// next promise through this constructor.
    	this.direct = true;
    }

    
    /**
     * Resolver construction.
     */
    public Promise(Resolver<R> resolver) {
        v = null;
        e = null;
        resolved = false;
        rejected = false;
        fired = false;

		this.direct = false;
    	try {
            // The resolver runs synchronously on the calling thread; it may settle at once or keep
            // the PromiseCompleter and settle later.
            resolver.resolve(new PromiseCompleter(this));
    	} catch (Exception e) {
    		this.rejectInternal(e);
    	}
    }

    
    public static void resolveWith(final Promise promise, final Object v) {
    	promise.resolveInternal(v);
    }
    
    public static void rejectWith(final Promise promise, final Exception e) {
    	promise.rejectInternal(e);
    }
    
    
    public void resolveDirect(final R v) {
        if(!this.direct) {
            throw new IllegalStateException("Could not directly resolve a promise initialized with runnable");
        }
        this.resolveInternal(v);
    }
   
	public final void resolveInternal(final R v) {
        synchronized (this) {
            // Only the first settlement takes effect; any later resolve or reject returns
            // silently.
            if (fired || resolved || rejected) {
                return;
            }
            // If a handler is already waiting, the promise fires now and keeps no value; otherwise
            // the value is stored for a later chain call.
            if (thenHandler != null) {
                fired = true;
            } else {
                this.v = v;
                resolved = true;
                return;
            }
        }
        // Called outside the lock, so handler code and later links never run while this promise's
        // monitor is held.
        fireSuccess(v);
    }

	public final void rejectInternal(final Exception e) {
        synchronized (this) {
            if (fired || resolved || rejected) {
                return;
            }
            
            if (failHandler == null) {
                this.e = e;
                rejected = true;
                return;
            } else {
                fired = true;
            }
        }
        this.fireFailure(e);
    }

	
	public void rejectDirect(final Exception e) {
        if (!direct) {
            throw new IllegalStateException("Could not directly reject a promise initialized with runnable");
        }
        rejectInternal(e);
	}
    
	public static Promise getNext(final Promise promise) {
		return promise.next;
	}
	
    /**
     * A nested Promise uses up its single chain slot on the forwarding handlers, so it cannot be
     * chained again afterwards. Any other value, null included, resolves the next promise
     * directly.
     */
    public final void adopt(final Object v) {
        if(v instanceof Promise) {
            ((Promise) v).chain(new ForwardSuccessHandler(this), new ForwardFailureHandler(this));
        } else if(v instanceof Resolver) {
            try {
                ((Resolver) v).resolve(new PromiseForwarder(this));
            } catch(Exception e) {
                getNext(this).rejectDirect(e);
            }
        } else {
            getNext(this).resolveDirect(v);
        }
    }

    public final void fireFailure(final Exception e) {
    	Object result = null;
        try {
            result = failHandler.onFailure(e);
            
            // The handlers and the stored outcome are cleared before adoption, while fired stays
            // true, so any later chain call throws.
            this.v = null;
            this.e = null;
            thenHandler = null;
            failHandler = null;
            
            adopt(result);
        } catch(Exception e1) {
            this.v = null;
            this.e = null;
            thenHandler = null;
            failHandler = null;
            // A failure handler that throws, as RethrowHandler does under then, turns into a
            // rejection of the next promise.
            getNext(this).rejectDirect(e1);
        }
    }

    
	@SuppressWarnings("unchecked")
	public final void fireSuccess(final R v) {
    	Object result = null;
        try {
            // Example: with value 5 and a handler returning 6, next resolves with 6; a handler
            // that returns a Promise makes next settle once that promise settles.
            result = thenHandler.onSuccess(v);
            
            // reset current promise.
            this.v = null;
            this.e = null;
            this.thenHandler = null;
            this.failHandler = null;
            this.adopt(result);
        } catch(Exception e) {
            this.v = null;
            this.e = null;
            this.thenHandler = null;
            this.failHandler = null;
            getNext(this).rejectDirect(e);
        }
    }

	/**
     * Registers the handlers; fires them at once if this promise is already settled.
     * @return the promise that receives the handlers' result.
     */
	@SuppressWarnings("unchecked")
	public final <RR extends Object> Promise<RR> chain(final SuccessHandler<R, ?> thenHandler, final FailureHandler<?> failHandler) {
        boolean bresolved = false;
        
        synchronized(this) {
            // Only one chain call is allowed. Before settlement the handler check below rejects a
            // second call, and after firing this flag does, because the handlers have already been
            // cleared.
            if(this.fired) {
                throw new IllegalStateException("Promise already fired");
            }
            
            if(this.thenHandler != null || this.failHandler != null) {
                throw new IllegalStateException("Some handlers are already registered");
            }
            
            // Created before the handlers can fire, because fireSuccess and fireFailure deliver
            // their outcome to next.
            this.next = new Promise();	// the promise handed back to the caller
            this.thenHandler = thenHandler;
            this.failHandler = failHandler;
            
            bresolved = this.resolved;
            if(bresolved || this.rejected) {	// already settled
                this.fired = true;
            } else {
                return this.next;
            }
        }

        if(bresolved) {
            this.fireSuccess(this.v);
        }
        else {
            this.fireFailure(this.e);
        }

        return this.next;
    }
	
	
    // public api, returns the next promise so calls can be chained.
	@SuppressWarnings("unchecked")
	public <RR> Promise<RR> then(final SuccessHandler<R, RR> thenHandler) {
        // With RethrowHandler as the failure side the error is rethrown, so next is rejected with
        // the same exception.
        return this.chain(thenHandler, throwing);
	}
	
	@SuppressWarnings("unchecked")
	public <RR> Promise<RR> thenCompose(final SuccessHandler<R, Promise<RR>> thenHandler) {
        return this.chain(thenHandler, throwing);
	}
	
	
	/**
	 * With IdentityHandler as the success side the value is returned as is, so a resolved promise
	 * passes it to next unchanged.
	 */
	@SuppressWarnings("unchecked")
	public <RR extends Object> Promise<RR> recover(final FailureHandler<RR> failHandler) {
        return this.chain(identity, failHandler);
	}
	
	public <RR> Promise<RR> recoverCompose(final FailureHandler<Promise<RR>> failHandler) {
        return this.chain(identity, failHandler);
	}

	
	/**
	 * Both handlers return null, so the promise returned by chain, which done discards, resolves
	 * with null.
	 */
	@SuppressWarnings("unchecked")
	public void done(final ValueCallback2<R> callback) {
        this.chain(new ResolveSuccessHandler(this, callback), new ResolveFailureHandler(this, callback));
	}
	
	@SuppressWarnings("unchecked")
	public void done(final VoidCallback callback) {
        this.chain(new CompleteSuccessHandler(this, callback), new CompleteFailureHandler(this, callback));
	}

 
	
}
