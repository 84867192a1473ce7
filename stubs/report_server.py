#!/usr/bin/env python3
"""Stand-in for the ad service's report server, which is not here.

Takes each POST, prints what it got, and answers 204 for a JSON object, 400 for anything else.
Usage: python3 stubs/report_server.py [port]   (port 8765 unless given)
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer


class ReportHandler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0)))
        try:
            accepted = isinstance(json.loads(body), dict)
        except ValueError:
            accepted = False
        print(f"POST {self.path} {body.decode(errors='replace')} -> {'accepted' if accepted else 'rejected'}", flush=True)
        self.send_response(204 if accepted else 400)
        self.end_headers()

    def log_message(self, format, *args):
        pass


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    HTTPServer(("localhost", port), ReportHandler).serve_forever()
